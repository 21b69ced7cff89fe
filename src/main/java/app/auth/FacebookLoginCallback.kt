/*
 * Turns a successful Facebook login into a Firebase sign-in. The access token becomes a Facebook
 * credential, sign-in runs on an IO coroutine, and FacebookSignInCompleteListener reports the
 * result to the callback. A delayed check reports the repository's timeout message if sign-in is
 * still pending. Cancel and error are only logged, so the callback is never called for them.
 */
package app.auth

import android.util.Log
import app.coroutines.SignInResultHandler
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.google.firebase.auth.FacebookAuthProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Callbacks after Facebook login. */
internal class FacebookLoginCallback(
    private val authSource: AuthRepository,
    facebookCallback: SignInResultHandler
) : FacebookCallback<LoginResult> {

    private val onCompleted: (Boolean, String?) -> Unit = facebookCallback

    override fun onSuccess(loginResult: LoginResult) {
        // This is the token string of the login's access token, which FacebookAuthProvider wraps
        // into a Firebase credential below.
        val accessToken = loginResult.accessToken.token

        val credential = FacebookAuthProvider.getCredential(accessToken)
        CoroutineScope(Dispatchers.IO).launch {
            val completionTask = authSource.auth.signInWithCredential(credential)
                .addOnCompleteListener(FacebookSignInCompleteListener(authSource, onCompleted))
            // Report a timeout if sign-in has not finished after 10 seconds.
            delay(10000L)
            if (!completionTask.isComplete) {
                onCompleted(false, authSource.timeoutMessage)
            }
        }
    }

    override fun onCancel() {
        Log.d("FACEBOOK", "facebook:onCancel")
    }

    override fun onError(error: FacebookException) {
        Log.d("FACEBOOK", "facebook:onError", error)
    }
}
