/*
 * Adapts InAppUpdateStateListener to the Play Tasks success callback, passing each AppUpdateInfo
 * straight through.
 */
package app.inappreview

import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.appupdate.AppUpdateInfo

class SuccessListener(
    private val callback: InAppUpdateStateListener
) : OnSuccessListener<AppUpdateInfo> {
    override fun onSuccess(result: AppUpdateInfo) {
        callback(result)
    }
}
