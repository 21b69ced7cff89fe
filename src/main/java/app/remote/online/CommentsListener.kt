/*
 * Maps a comments query's one-time result to Comments objects, each tagged with its document id,
 * and gives them to onSuccess. A failed task and a task with no documents both give onSuccess an
 * empty list. Either way, it then adds a snapshot listener to the same query and passes the
 * registration to onListening, so the caller holds it.
 */
package app.remote.online

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.norvino.sportvectru.data.models.comments.Comments
import data.firestore.DocumentAndCommentsCallback
import data.firestore.FirestoreQuerySnapshot
import kotlinx.coroutines.CoroutineScope

/**
 * Reports the initial comment load through onSuccess, then hands later changes to onNewComments.
 * The change listener's registration goes to onListening.
 */
class CommentsListener(
    private val onSuccess: (List<Comments>) -> Unit,
    private val comments: Query,
    private val onNewComments: (List<Comments>) -> Unit,
    private val onListening: (ListenerRegistration) -> Unit,
    private val scope: CoroutineScope
) : OnCompleteListener<FirestoreQuerySnapshot> {
    override fun onComplete(it: Task<FirestoreQuerySnapshot>) {
        // The cast result is read only when the task succeeded, because a failed task has no
        // snapshot to read.
        if (it.isSuccessful && !(it.result as FirestoreQuerySnapshot).documents.isEmpty()) {
            val result = it.result as FirestoreQuerySnapshot
            onSuccess(result.map { doc ->
                val comment = doc.toObject(Comments::class.java)
                if (comment.commentRef.isNullOrEmpty()) comment.commentRef = doc.id
                // The returned copy always carries the document id as commentRef, whatever the
                // stored field held.
                comment.copy(commentRef = doc.id)
            })
        } else onSuccess(emptyList())
        // keep listening for changes after the initial load
        comments.addSnapshotListener(
            DocumentAndCommentsCallback(
                1,
                onSuccess = onNewComments,
                scope = scope,
                fetchDecision = onSuccess
            )
        ).also(onListening)
    }
}
