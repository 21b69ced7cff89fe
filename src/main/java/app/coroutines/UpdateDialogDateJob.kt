package app.coroutines

import androidx.datastore.preferences.core.edit
import ph.SetLastShownUpdateDate
import com.norvino.sportvectru.dormain.presentation.viewmodel.AppViewModel
import java.util.Calendar

/**
 * Suspend worker that stores the current date as the date to show the
 * update dialog.
 */
class UpdateDialogDateJob(
    private val viewModel: AppViewModel,
) {
    suspend operator fun invoke() {
        val now = Calendar.getInstance().time
        // edit suspends until SetLastShownUpdateDate's change is written; if the write fails, it
        // throws here instead.
        viewModel.appContainer.source.datastore.edit(SetLastShownUpdateDate(now, viewModel.appContainer.source))
    }
}
