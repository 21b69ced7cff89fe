/*
 * Loads a post's comments from Firestore, newest first, into the comments state and keeps them
 * current. The state is reset to empty and any earlier registration removed before a one-off get
 * runs. CommentsListener receives that result, the query and callbacks. It hands back a
 * registration, which is stored in commentsRegistration, and reports newer lists through
 * onNewComments.
 */
package app.coroutines

import app.remote.online.CommentsListener
import app.remote.online.FailureListener
import app.tagged.TaggedValue
import com.google.firebase.firestore.Query
import com.norvino.sportvectru.data.models.comments.Comments
import com.norvino.sportvectru.dormain.presentation.viewmodel.UserOnlineDataSourceViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

fun UserOnlineDataSourceViewModel.getCommentsJob(postId: String) {
    comments.value = TaggedValue.EmptyTagged()
    // The previous post's listener stops, so its changes no longer replace these comments.
    commentsRegistration?.remove()
    val scope = CoroutineScope(Dispatchers.IO)

    val collection = syncLauncher.repository.firestore
        .collection("post_comments")
        .document(postId)
        .collection("post_comments")
        .orderBy("date", Query.Direction.DESCENDING)

    fun setComment(value: List<Comments>) {
        comments.value = TaggedValue.ValueOnly(value)
    }

    collection
        .get()
        .addOnCompleteListener(
            CommentsListener(
                onSuccess = { setComment(it) },
                comments = collection,
                onNewComments = { newComments ->
                    if (comments.value.value != newComments) {
                        setComment(newComments)
                    }
                },
                onListening = { commentsRegistration = it },
                scope = scope
            )
        )
        .addOnFailureListener(FailureListener {
            // A failed get still ends in a ValueOnly state, holding whatever list FailureListener
            // passes.
            setComment(it)
        })
}
