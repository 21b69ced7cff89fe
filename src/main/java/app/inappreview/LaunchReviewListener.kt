/*
 * When the review-info request succeeds, a coroutine runs ReviewDialogCheck against the view
 * model. Only when its callback reports true is the review flow launched on the activity, with the
 * outcome passed to ReviewResultListener. A failed request does nothing.
 */
package app.inappreview

import android.app.Activity
import androidx.lifecycle.viewModelScope
import app.coroutines.ReviewDialogCheck
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.norvino.sportvectru.dormain.presentation.viewmodel.AppViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LaunchReviewListener(
    private val viewModel: AppViewModel,
    private val requester: InAppReviewRequester,
    private val activity: Activity) : OnCompleteListener<ReviewInfo> {


    override fun onComplete(task: Task<ReviewInfo>) {
        if (task.isSuccessful) {
            val reviewInfo: ReviewInfo = task.result
            // The Main scope only starts the inner job, which runs in viewModelScope, so the
            // check's lifetime follows the view model.
            val scope = CoroutineScope(Dispatchers.Main)
            scope.launch {
                viewModel.viewModelScope.launch {
                    // run receives the inner coroutine's scope, and the Boolean callback decides
                    // whether the flow is shown.
                    ReviewDialogCheck(viewModel) { check: Boolean ->
                        if (check) {
                            val request: Task<Void> =
                                requester.reviewManager.launchReviewFlow(activity, reviewInfo)
                            request.addOnCompleteListener(ReviewResultListener(viewModel))
                        }
                    }.run(this)
                }
            }

        }
    }
}
