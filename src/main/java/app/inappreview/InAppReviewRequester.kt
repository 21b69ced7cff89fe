/*
 * Creating a requester builds a Play review manager and at once requests review info; the answer
 * goes to a LaunchReviewListener, which reuses this manager to show the flow.
 */
package app.inappreview

import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.norvino.sportvectru.MainActivity
import com.norvino.sportvectru.dormain.presentation.viewmodel.AppViewModel

class InAppReviewRequester(activity: MainActivity, model: AppViewModel) {
    val reviewManager: ReviewManager

    init {
        // Falls back to the activity itself if its application context is null.
        reviewManager = ReviewManagerFactory.create(activity.applicationContext ?: activity)

        val request = reviewManager.requestReviewFlow()
        request.addOnCompleteListener(
            LaunchReviewListener(
                viewModel = model,
                requester = this,
                activity = activity
            )
        )
    }
}
