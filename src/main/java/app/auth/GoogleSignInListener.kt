/*
 * Bridges Google sign-in to Firebase. When notified, it inspects the held account task, reads the
 * account's ID token and signs in to Firebase with a Google credential on an IO coroutine.
 * GoogleSignInCompleteListener reports the outcome, and a delayed check reports the repository's
 * timeout message if sign-in is still pending. If the account task failed or yields no ID token,
 * the callback receives false and a message at once.
 */
package app.auth

import app.coroutines.GoogleSignInCallback
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.GoogleAuthProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Listens for the Google sign-in task and signs in to Firebase with its ID token. */
internal class GoogleSignInListener(private val signInAccountTask: Task<*>, private val authSource: AuthRepository, onCompleted: GoogleSignInCallback) : OnCompleteListener<GoogleSignInAccount> {

    /** A callback when sign in completes successfully or with an error. */
    private val onCompleted: (Boolean, String?) -> Unit = onCompleted

    override fun onComplete(task: Task<GoogleSignInAccount>) {
        if (signInAccountTask.isSuccessful) {
            // The check above has already ruled out a failed task, so getResult returns the result
            // instead of throwing ApiException. The nullable cast lets a missing account fall
            // through to the null-token branch.
            val account = signInAccountTask.getResult(ApiException::class.java) as GoogleSignInAccount?
            val idToken = account?.idToken

            if (idToken != null) {
                val authCredential = GoogleAuthProvider.getCredential(idToken, null)
                CoroutineScope(Dispatchers.IO).launch {
                    val completionTask = authSource.auth.signInWithCredential(authCredential)
                    completionTask.addOnCompleteListener(GoogleSignInCompleteListener(completionTask, authSource, onCompleted))
                    // Report a timeout if sign-in has not finished after 10 seconds.
                    delay(10000L)
                    if (!completionTask.isComplete) {
                        onCompleted(false, authSource.timeoutMessage)
                    }
                }
            } else{
                onCompleted(false, "googleSignInAccount is null")
            }
        } else {
            onCompleted(false, signInAccountTask.exception?.message?: authSource.unknownErrorMessage)
        }
    }

}
