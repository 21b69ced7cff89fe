/*
 * Serves as a composition effect's cleanup: on dispose it unregisters the in-app update manager,
 * which is its own listener, and does nothing when the activity has none.
 */
package app.main

import androidx.compose.runtime.DisposableEffectResult

import com.norvino.sportvectru.MainActivity

class ActivityCallbackDisposable(private val activity: MainActivity) : DisposableEffectResult {
    override fun dispose() {
        val manager = activity.inAppUpdateManager
        if (manager != null) {
            manager.appUpdateManager.unregisterListener(manager)
        }
    }
}
