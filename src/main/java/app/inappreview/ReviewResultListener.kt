/*
 * Once the launched review flow finishes, whether or not its task succeeded, ReviewDialogDateJob
 * runs in the view model's scope.
 */
package app.inappreview

import androidx.lifecycle.viewModelScope
import app.coroutines.ReviewDialogDateJob
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.norvino.sportvectru.dormain.presentation.viewmodel.AppViewModel
import kotlinx.coroutines.launch

class ReviewResultListener(private val viewModel: AppViewModel) : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        // viewModelScope ties the job to the view model's lifetime.
        val scope = viewModel.viewModelScope
        scope.launch {
            ReviewDialogDateJob(viewModel = viewModel)()
        }
    }
}
