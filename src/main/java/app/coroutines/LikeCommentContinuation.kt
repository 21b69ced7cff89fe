/*
 * Likes a comment only for a signed-in Firebase user. A null or empty uid sends a fixed message to
 * onError and stops there. Otherwise the repository call gets both callbacks and reports the
 * outcome itself.
 */
package app.coroutines

import com.google.firebase.auth.FirebaseAuth
import com.norvino.sportvectru.data.models.comments.Comments
import com.norvino.sportvectru.dormain.presentation.viewmodel.UserOnlineDataSourceViewModel

internal class LikeCommentContinuation(
  private val `$onError`: (String) -> Unit,
  private val `$model`: UserOnlineDataSourceViewModel,
  private val `$commentId`: String,
  private val `$comments`: Comments,
  private val `$onSuccess`: () -> Unit,
) {
  public suspend fun invokeSuspend() {
    val userId: String? = FirebaseAuth.getInstance().currentUser?.uid
    if (userId.isNullOrEmpty()) {
      `$onError`("please log in to perform this action")
    } else {
      `$model`.syncLauncher.repository.likeComment(`$commentId`, `$comments`, `$onError`, `$onSuccess`)
    }
  }
}
