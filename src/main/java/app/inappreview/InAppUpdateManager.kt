/*
 * Owns the Play AppUpdateManager for MainActivity and drives the whole update sequence.
 * Construction requests the current update info and hands it to InAppUpdateListener. It also
 * registers this object for install-state changes. startUpdate launches the chosen flow and
 * records its type in installStatus, which InAppUpdateStateListener reads. When a download
 * finishes, a blocking dialog asks the user to restart, which completes the update.
 */
package app.inappreview

import android.app.AlertDialog

import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import com.norvino.sportvectru.MainActivity
import com.norvino.sportvectru.dormain.presentation.viewmodel.AppViewModel

class InAppUpdateManager(
    private val activity: MainActivity,
    viewModel: AppViewModel
) : InstallStateUpdatedListener {

    /**
     * Public because RestartClickListener calls completeUpdate on it.
     */
    val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(activity)
    /**
     * Holds the AppUpdateType last passed to startUpdate.
     */
    var installStatus = 0
    /**
     * Passed as the request code of startUpdateFlowForResult.
     */
    private val snackbarDuration = 500

    /**
     * The info request is made before the install listener is registered. A download that finishes
     * afterwards still reaches onStateUpdate.
     */
    init {
        val appUpdateInfoTask: Task<AppUpdateInfo> = appUpdateManager.appUpdateInfo

        // Initialize the update listener
        val updateListener: (AppUpdateInfo) -> Unit =
            InAppUpdateListener(this, viewModel)

        appUpdateInfoTask.addOnSuccessListener(updateListener)
        appUpdateManager.registerListener(this)
    }

    fun startUpdate(appUpdateInfo: AppUpdateInfo, updateType: Int) {
        appUpdateManager.startUpdateFlowForResult(
            appUpdateInfo,
            updateType,
            activity,
            snackbarDuration
        )
        // Set after the flow is launched, so InAppUpdateStateListener sees the type of the most
        // recent start.
        installStatus = updateType
    }

    /**
     * Only the DOWNLOADED state is handled; progress, failures and installs are ignored.
     */
    override fun onStateUpdate(state: InstallState) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            showRestartSnackbar()
        }
    }

    /**
     * The dialog cannot be cancelled, and its one button completes the update. onClick gets null
     * because RestartClickListener never reads the view.
     */
    fun showRestartSnackbar() {
        // A platform dialog: Material Components' Snackbar is not in the build.
        val snackbar = AlertDialog.Builder(activity).setCancelable(false).setMessage(
            "An update has just been downloaded.",
        )
        snackbar.setPositiveButton("RESTART") { _, _ -> RestartClickListener(this).onClick(null) }
        snackbar.show()
    }

}
