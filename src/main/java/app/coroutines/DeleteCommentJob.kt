/*
 * Deletes one comment document from Firestore and reports the result through success and failure
 * callbacks. The document is either a top-level comment under a post or a reply under its parent
 * comment. The class is itself a suspend function of a CoroutineScope, so it can be launched
 * directly, and invoke ignores the scope and just calls run. Completion, failure and cancellation
 * listeners are attached to the delete task.
 */
package app.coroutines

import android.util.Log
import com.google.firebase.firestore.FirebaseFirestore
import com.norvino.sportvectru.data.models.comments.Comments
import kotlinx.coroutines.CoroutineScope

class DeleteCommentJob(
    private val comments: Comments,
    private val postId: String,
    private val isReply: Boolean,
    private val parentId: String?,
    private val onSuccess: () -> Unit,
    private val onFailure: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    /** The form SendReplyAction launches: uid is the post id and text the parent's ref. */
    constructor(replying: Boolean, comment: Comments, uid: String, text: String?, errorAction: () -> Unit, successAction: () -> Unit) :
        this(comment, uid, replying, text, successAction, errorAction)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        Log.d("RUnning", comments.toString() + postId)

        // The reply path is used only when isReply is true and parentId is non-null, and a reply
        // with a null parentId falls back to the top-level path. A null commentRef throws at the
        // !! before any delete is issued.
        val ref = if (isReply && parentId != null) {
            // replies live under: post_comments/{postId}/post_comments/{parentId}/replies
            FirebaseFirestore.getInstance()
                .collection("post_comments")
                .document(postId)
                .collection("post_comments")
                .document(parentId)
                .collection("replies")
                .document(comments.commentRef!!)
        } else {
            // top-level comments are at post_comments/{postId}/post_comments
            FirebaseFirestore.getInstance()
                .collection("post_comments")
                .document(postId)
                .collection("post_comments")
                .document(comments.commentRef!!)
        }

        Log.d("Url", ref.path)

        // delete() returns a Task without waiting, so run finishes before any of these listeners
        // fire.
        ref.delete()
            .addOnCompleteListener(
                OnDeleteComplete(
                    onSuccess,
                    comments,
                    onFailure
                )
            )
            .addOnFailureListener(OnDeleteFailure(onFailure))
            .addOnCanceledListener(OnDeleteCanceled(onFailure))
    }


}
