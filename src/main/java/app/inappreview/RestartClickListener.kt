/*
 * Installs a downloaded flexible update by calling completeUpdate, ignoring the clicked view.
 */
package app.inappreview

import android.view.View

class RestartClickListener(private val updateManager: InAppUpdateManager) : View.OnClickListener {
    override fun onClick(v: View?) {
        updateManager.appUpdateManager.completeUpdate()
    }
}
