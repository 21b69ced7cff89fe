/*
 * A Firestore snapshot listener that does one of two jobs, chosen by type. Type 0 completes a
 * pending single-document read from one snapshot. Any other type maps a comments query into
 * Comments objects. The three collaborators are stored as Any and cast in onEvent, so the caller
 * must pass kinds that match the type. For type 0 these are the result task source, the task
 * holding the listener registration, and the requested Source. Otherwise they are the new-comments
 * callback, a CoroutineScope and the callback passed to postCommentsCoroutine.
 */
package data.firestore

import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.firestore.DocumentSnapshot as f_2
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ListenerRegistration as o_2
import com.google.firebase.firestore.QuerySnapshot as t_2
import com.google.firebase.firestore.Source as x_2
import com.google.firebase.firestore.util.Assert
import com.norvino.sportvectru.data.models.comments.Comments
import app.remote.online.postCommentsCoroutine
import kotlinx.coroutines.CoroutineScope as f0_2
import kotlinx.coroutines.launch
import java.util.concurrent.ExecutionException

/**
 * A wrong collaborator for the given type is not caught here; it fails with a ClassCastException
 * only when onEvent casts it.
 */
class DocumentAndCommentsCallback(val type: Int, val tcs: Any, val userMetadataSnapshot: Any, val byContinuation: Any) : EventListener<t_2> {
    // The comment-query form (type 1), as CommentsListener builds it with named arguments.
    constructor(type: Int, onSuccess: (List<Comments>) -> Unit, scope: kotlinx.coroutines.CoroutineScope, fetchDecision: (List<Comments>) -> Unit) :
        this(type, onSuccess as Any, scope as Any, fetchDecision as Any)

    override fun onEvent(value: t_2?, error: FirebaseFirestoreException?) {
        when (type) {
            0 -> {
                val tcs = tcs as TaskCompletionSource<f_2>
                val userMetadataSnapshot = userMetadataSnapshot as TaskCompletionSource<o_2>
                val source = byContinuation as x_2?
                val snapshot = value as f_2?
                if (error != null) {
                    // A listener error fails the task at once, before the registration task is
                    // awaited.
                    tcs.setException(error)
                    return
                }
                try {
                    // Blocks until the registration task is done, then removes the listener so
                    // that only this first snapshot is used. If registration failed, an assertion
                    // error is thrown instead.
                    Tasks.await(userMetadataSnapshot.task).remove()
                } catch (e: ExecutionException) {
                    throw Assert.fail(e, "Failed to register a listener for a single document")
                } catch (e: InterruptedException) {
                    // Restores the thread's interrupt flag before failing.
                    Thread.currentThread().interrupt()
                    throw Assert.fail(e, "Failed to register a listener for a single document")
                }
                // With no error, a snapshot is expected; a null one throws here.
                val metadata = snapshot!!.metadata
                // A missing document from the cache is reported as offline rather than as
                // absent.
                if (!snapshot.exists() && metadata.isFromCache) {
                    tcs.setException(
                        FirebaseFirestoreException(
                            "Failed to get document because the client is offline.",
                            FirebaseFirestoreException.Code.UNAVAILABLE
                        )
                    )
                } else if (snapshot.exists() && metadata.isFromCache && source === x_2.SERVER) {
                    // Example: with source SERVER, a document that exists but comes from the cache
                    // fails as UNAVAILABLE. The same case with the default source succeeds with
                    // the cached snapshot.
                    tcs.setException(
                        FirebaseFirestoreException(
                            "Failed to get document from server. (However, this document does exist in the local cache. Run again without setting source to SERVER to retrieve the cached document.)",
                            FirebaseFirestoreException.Code.UNAVAILABLE
                        )
                    )
                } else {
                    // Every other case succeeds, including a missing document from the server, so callers must check existence.
                    tcs.setResult(snapshot)
                }
            }
            else -> {
                // The first stored value receives the mapped list, the scope runs the fallback,
                // and the third value is handed to postCommentsCoroutine.
                val onNewComments = tcs as (List<Comments>) -> Unit
                val scope = userMetadataSnapshot as f0_2
                val onSuccess = byContinuation as (List<Comments>) -> Unit

                val value = value as t_2?

                val typedValue = value
                // When error is non-null, neither callback runs and nothing is launched.
                if (error == null) {
                    // A null value or an empty result skips the mapping and starts
                    // postCommentsCoroutine instead.
                    if (typedValue != null && !typedValue.documents.isEmpty()) {
                        // Add all comment items
                        val docRefs = typedValue.map { documentSnapshot ->
                            val comments: Comments = documentSnapshot.toObject(Comments::class.java)
                            // Fill in a missing commentRef with the document id
                            if (comments.commentRef.isNullOrEmpty()) {
                                comments.commentRef = documentSnapshot.id
                            }
                            val commentId = documentSnapshot.id
                            // Each list item carries the document id as its commentRef.
                            comments.copy(commentRef = commentId)
                        }
                        // The return keeps the fallback coroutine from starting once comments have
                        // been delivered.
                        onNewComments(docRefs)
                        return
                    }
                    // Reached for a null snapshot or one with no documents. postCommentsCoroutine
                    // is launched in the given scope rather than run inline in the listener.
                    scope.launch { postCommentsCoroutine(onSuccess) }
                }
            }
        }

    }

}
