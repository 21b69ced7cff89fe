/*
 * Reports a comment in three steps. It shows a toast at once, starts addViolations for the comment
 * in the view model's coroutine scope, and then calls onDone without waiting for that coroutine to
 * finish.
 */
package app.comments.ui

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import com.norvino.sportvectru.data.models.comments.Comments
import com.norvino.sportvectru.dormain.presentation.viewmodel.UserOnlineDataSourceViewModel
import kotlinx.coroutines.launch
import app.coroutines.addViolations

class ReportCommentAction(
    val context: Context,
    val viewModel: UserOnlineDataSourceViewModel,
    val comment: Comments,
    val onDone: () -> Unit
) : () -> Unit {
    override fun invoke() {
        Toast.makeText(context, "This comment has beenReported", Toast.LENGTH_SHORT).show()
        // viewModelScope ties this work to the view model, so the report is cancelled if the view
        // model is cleared first.
        viewModel.viewModelScope.launch { addViolations(comment) }
        onDone.invoke()
    }
}
