/*
 * Given fresh update info, resumes whatever update flow this manager last started. For a flexible
 * update that has finished downloading, it shows the restart prompt. For an immediate update
 * already in progress, it relaunches the immediate flow.
 */
package app.inappreview

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

class InAppUpdateStateListener(
    private val updateManager: InAppUpdateManager
) : (AppUpdateInfo) -> Unit {

    override fun invoke(appUpdateInfo: AppUpdateInfo) {
        // Any recorded type other than these two leads to no action.
        when (updateManager.installStatus) {
            AppUpdateType.FLEXIBLE -> {
                if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                    updateManager.showRestartSnackbar()
                }
            }

            AppUpdateType.IMMEDIATE -> {
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    updateManager.startUpdate(appUpdateInfo, AppUpdateType.IMMEDIATE)
                }
            }
        }
    }
}
