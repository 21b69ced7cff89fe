/*
 * Click callback that starts sign-in by passing the captured result launcher, sign-in client
 * holder and context to launchGoogleSignIn. Because the launcher is captured when the callback is
 * built, the activity result is delivered to the callback registered with that launcher.
 */
package app.ui.auth

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import app.injection.SignInClientHolder

class LaunchSignInAction : () -> Unit {
    private val launcher: ManagedActivityResultLauncher<IntentSenderRequest, ActivityResult>
    private val signInRequest: SignInClientHolder
    private val context: Context

    constructor(launcher: ManagedActivityResultLauncher<IntentSenderRequest, ActivityResult>, signInRequest: SignInClientHolder, context: Context) {
        this.launcher = launcher
        this.signInRequest = signInRequest
        this.context = context
    }

    override fun invoke() {
        launchGoogleSignIn(launcher, signInRequest, context)
    }
}
