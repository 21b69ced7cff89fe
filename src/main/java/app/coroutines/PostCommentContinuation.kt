/*
 * Posts a comment through the model's service API, but only when Firebase reports a current user
 * with a non-empty uid. Otherwise onError gets a login message and nothing is sent.
 */
package app.coroutines

import com.google.firebase.auth.FirebaseAuth
import com.norvino.sportvectru.data.models.comments.Comments
import com.norvino.sportvectru.dormain.presentation.viewmodel.UserOnlineDataSourceViewModel

internal class PostCommentContinuation(
  private val `$onError`: (String) -> Unit,
  private val `$model`: UserOnlineDataSourceViewModel,
  private val `$comments`: Comments,
  private val `$onSuccess`: () -> Unit,
) {
  public suspend fun invokeSuspend() {
    val userId: String? = FirebaseAuth.getInstance().currentUser?.uid
    if (userId.isNullOrEmpty()) {
      `$onError`("You need to be logged in")
    } else {
      `$model`.serviceApi.postComment(`$comments`, `$onSuccess`, `$onError`)
    }
  }
}
