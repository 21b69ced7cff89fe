/*
 * Starts a DeleteCommentJob on the IO dispatcher in the view model's coroutine scope, passing the
 * comment, uid, replying flag and nullable text. The job receives onFailure wrapped in a
 * CancelForwarder and onSuccess wrapped in a DismissForwarder; each wrapper only forwards the
 * call.
 */
package app.comments.ui

import androidx.lifecycle.viewModelScope
import com.norvino.sportvectru.data.models.comments.Comments
import com.norvino.sportvectru.dormain.presentation.viewmodel.UserOnlineDataSourceViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.coroutines.DeleteCommentJob

class SendReplyAction(
    val viewModel: UserOnlineDataSourceViewModel,
    val replying: Boolean,
    val comment: Comments,
    val text: String?,
    val uid: String,
    val onSuccess: () -> Unit,
    val onFailure: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // invoke returns as soon as the coroutine is launched and does not wait for the job; work
        // stops if the view model is cleared.
        viewModel.viewModelScope.launch(
            Dispatchers.IO,
            block = DeleteCommentJob(
                comment = comment,
                uid = uid,
                replying = replying,
                text = text,
                errorAction = CancelForwarder(onFailure),
                successAction = DismissForwarder(onSuccess)
            )
        )
    }
}
