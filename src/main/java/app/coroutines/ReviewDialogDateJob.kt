package app.coroutines

import androidx.datastore.preferences.core.edit
import ph.SetLastShownReviewDate
import com.norvino.sportvectru.dormain.presentation.viewmodel.AppViewModel
import java.util.Calendar

/**
 * Suspend worker that stores the current date as the date to show the
 * review dialog.
 */
class ReviewDialogDateJob(private val viewModel: AppViewModel) {
    suspend operator fun invoke() {
        // Time is taken when invoked, not when the edit runs; edit suspends until the date is
        // persisted.
        val now = Calendar.getInstance().time
        viewModel.appContainer.source.datastore.edit(SetLastShownReviewDate(now, viewModel.appContainer.source))
    }
}
