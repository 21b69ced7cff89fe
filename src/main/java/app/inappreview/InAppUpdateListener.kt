/*
 * Chooses whether to start a Play in-app update, and of which type, from the update's priority and
 * how many days the update has been available. It acts only when an update is available. Each
 * priority has its own day thresholds for the immediate and flexible flows. Every start goes
 * through InAppUpdateManager.startUpdate, which also records the type chosen. Only the default
 * branch, with no staleness figure, hands off to InAppUpdateSuspend, which decides through the
 * view model whether to offer a flexible update.
 */
package app.inappreview

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.norvino.sportvectru.dormain.presentation.viewmodel.AppViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * It is a plain function type, so InAppUpdateManager can pass it straight to the update-info
 * task's success listener.
 */
class InAppUpdateListener(
    private val updateManager: InAppUpdateManager,
    private val viewModel: AppViewModel
) : (AppUpdateInfo) -> Unit {

    override fun invoke(appUpdateInfo: AppUpdateInfo) {
        // Other states, such as no update or an update already in progress, fall through with no
        // action.
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            val priority = appUpdateInfo.updatePriority()
            // This may be null. Every threshold test checks for null first, so a null value never
            // starts the immediate or flexible flow in the numbered branches.
            val stalenessDays = appUpdateInfo.clientVersionStalenessDays()

            // Priority-based logic
            when (priority) {
                // Priority 5 starts the immediate flow with no staleness check. If immediate is
                // not allowed, nothing happens.
                5 -> { // High priority (Immediate)
                    if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                        updateManager.startUpdate(appUpdateInfo, AppUpdateType.IMMEDIATE)
                    }
                }

                // For example, at 4 days with flexible allowed, the flexible flow starts. At 6
                // days the immediate flow starts if it is allowed, otherwise the flexible flow. At
                // 2 days nothing starts.
                4 -> { // Critical Update (Flexible update after 3 days, Immediate flow after 5 days)
                    if (stalenessDays != null && stalenessDays >= 5 && appUpdateInfo.isUpdateTypeAllowed(
                            AppUpdateType.IMMEDIATE
                        )
                    ) {
                        updateManager.startUpdate(appUpdateInfo, AppUpdateType.IMMEDIATE)
                    } else if (stalenessDays != null && stalenessDays >= 3 && appUpdateInfo.isUpdateTypeAllowed(
                            AppUpdateType.FLEXIBLE
                        )
                    ) {
                        updateManager.startUpdate(appUpdateInfo, AppUpdateType.FLEXIBLE)

                    }
                }

                // Immediate is tried first, so at 40 days a flexible update is chosen only when
                // the immediate type is not allowed.
                3 -> { // Important Update (Flexible update after 15 days, Immediate flow after 30 days)
                    if (stalenessDays != null && stalenessDays >= 30 && appUpdateInfo.isUpdateTypeAllowed(
                            AppUpdateType.IMMEDIATE
                        )
                    ) {
                        updateManager.startUpdate(appUpdateInfo, AppUpdateType.IMMEDIATE)
                    } else if (stalenessDays != null && stalenessDays >= 15 && appUpdateInfo.isUpdateTypeAllowed(
                            AppUpdateType.FLEXIBLE
                        )
                    ) {
                        updateManager.startUpdate(appUpdateInfo, AppUpdateType.FLEXIBLE)
                    }
                }
                // Priority 2 waits longest: flexible from 30 days, immediate from 90.
                2->{
                    if (stalenessDays != null && stalenessDays >=90 && appUpdateInfo.isUpdateTypeAllowed(
                            AppUpdateType.IMMEDIATE
                        )
                    ) {
                        updateManager.startUpdate(appUpdateInfo, AppUpdateType.IMMEDIATE)
                    }  else if (stalenessDays != null && stalenessDays >=30 && appUpdateInfo.isUpdateTypeAllowed(
                            AppUpdateType.FLEXIBLE
                        )
                    ) {
                        updateManager.startUpdate(appUpdateInfo, AppUpdateType.FLEXIBLE)
                    }
                }

                // This is the only branch that starts a flow without checking isUpdateTypeAllowed.
                1 -> { // Optional Update (Flexible update right away)
                    updateManager.startUpdate(appUpdateInfo, AppUpdateType.FLEXIBLE)
                }

                else -> { // Default (Optional)
                    // Covers priority 0 and any value outside 1–5: immediate from 30 days,
                    // flexible from 10.
                    if (stalenessDays != null && stalenessDays >= 30 && appUpdateInfo.isUpdateTypeAllowed(
                            AppUpdateType.IMMEDIATE
                        )
                    ) {
                        updateManager.startUpdate(appUpdateInfo, AppUpdateType.IMMEDIATE)
                    } else if (stalenessDays != null && stalenessDays >= 10 && appUpdateInfo.isUpdateTypeAllowed(
                            AppUpdateType.FLEXIBLE
                        )
                    ) {
                        updateManager.startUpdate(appUpdateInfo, AppUpdateType.FLEXIBLE)
                    } else {
                        // A known staleness below 10 days does nothing. Only an unknown staleness
                        // reaches the dialog path.
                        if (stalenessDays == null) {
                            // This launches on the main dispatcher, and InAppUpdateSuspend then
                            // relaunches its work in the view model's scope.
                            CoroutineScope(Dispatchers.Main).launch {
                                InAppUpdateSuspend(
                                    viewModel,
                                    updateManager,
                                    appUpdateInfo
                                )()
                            }
                        }
                    }
                }
            }
        }

    }
}
