/*
 * Offers a flexible update only when the view model's dialog check agrees. The work runs in
 * viewModelScope, so it is cancelled together with the view model.
 */
package app.inappreview

import androidx.lifecycle.viewModelScope
import app.coroutines.UpdateDialogCheck
import app.coroutines.UpdateDialogDateJob
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.norvino.sportvectru.dormain.presentation.viewmodel.AppViewModel
import kotlinx.coroutines.launch

class InAppUpdateSuspend(
    private val viewModel: AppViewModel,
    private val updateManager: InAppUpdateManager,
    private val appUpdateInfo: AppUpdateInfo
) {
    operator fun invoke() {
        viewModel.viewModelScope.launch {
            // When the callback gets true, the flexible flow starts and UpdateDialogDateJob runs
            // in a separate coroutine. When it gets false, nothing happens.
            UpdateDialogCheck(viewModel) { xa ->
                if (xa) {
                    updateManager.startUpdate(appUpdateInfo, AppUpdateType.FLEXIBLE)
                    viewModel.viewModelScope.launch {
                        UpdateDialogDateJob(viewModel)()
                    }
                }
            }.run()

        }
    }
}
