/*
 * Posts a reply comment only when a Firebase user is signed in with a non-empty uid; otherwise
 * onError receives a fixed message and nothing is sent.
 */
package app.coroutines

import com.google.firebase.auth.FirebaseAuth
import com.norvino.sportvectru.data.models.comments.Comments
import com.norvino.sportvectru.dormain.presentation.viewmodel.UserOnlineDataSourceViewModel

suspend fun UserOnlineDataSourceViewModel.postReplyComment(
    comment: Comments, onError : (String) -> Unit, onSuccess: () -> Unit
) {
    val uid = FirebaseAuth.getInstance().currentUser?.uid
    if (uid.isNullOrEmpty() ) {
        onError.invoke("You need to be logged in")
    }else{
        serviceApi.postComment(comment, onSuccess, onError)
    }
}
