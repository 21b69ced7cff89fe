/*
 * Serves as a composition effect's cleanup: on dispose it removes the listener from the activity's
 * firebaseAuth, so it stops getting auth state changes.
 */
package app.main

import androidx.compose.runtime.DisposableEffectResult

import com.norvino.sportvectru.MainActivity

import app.auth.AuthStateListener

class AuthListenerDisposable(private val activity: MainActivity, private val listener: AuthStateListener) :
    DisposableEffectResult {
    override fun dispose() {
        activity.firebaseAuth.removeAuthStateListener(listener)
    }
}
