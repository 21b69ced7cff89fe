/*
 * Click callback that holds an activity result launcher, a SignInClientHolder and a Context, all
 * fixed at construction; each invocation passes all three unchanged to launchGoogleSignIn.
 */
package app.register

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import app.injection.SignInClientHolder
import app.ui.auth.launchGoogleSignIn

private class RegisterAuthAction(
    private val launcher: ManagedActivityResultLauncher<IntentSenderRequest, ActivityResult>,
    private val permissionRequester: SignInClientHolder,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        launchGoogleSignIn(launcher, permissionRequester, context)
    }
}
