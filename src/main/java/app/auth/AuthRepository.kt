/*
 * Wraps Firebase email and password sign-up and sign-in in suspend functions that report a success
 * flag and an optional message through a callback. Sign-up creates the account and then starts a
 * sign-in handled by CreateAccountListener. Sign-in refuses when a user is already signed in, and
 * reports a timeout if Firebase has not finished within 10 seconds.
 */
package app.auth

import android.content.Context

import com.facebook.login.LoginManager
import com.google.firebase.auth.FirebaseAuth
import com.norvino.sportvectru.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.tasks.await
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume

class AuthRepository (
    private  val firebaseAuth: FirebaseAuth,
    context: Context,
    val loginManager: LoginManager
) {

    /**
     * Both messages are read from the context once, at construction, so the context itself is not
     * kept afterwards.
     */
    internal val unknownErrorMessage = context.getString(R.string.unknown_error_occur)
    internal val timeoutMessage = context.getString(R.string.timed_out)
    val auth: FirebaseAuth get() = firebaseAuth
    val authService: FirebaseAuth get() = firebaseAuth


    suspend fun signUp(
        email:String,
        password: String,
        username: String,
        callback: (Boolean, String?) -> Unit,
    ) {


        try {

            val  signUp = firebaseAuth.createUserWithEmailAndPassword(email,password)
            // await suspends until account creation finishes and throws if it fails, so those
            // failures end up in the catch block below.
            signUp.await()

            if (signUp.isSuccessful){

                // Signs in with the same credentials and hands this task, the callback, the
                // repository and the username to the listener; signUp returns without waiting for
                // it.
                val signIn = firebaseAuth.signInWithEmailAndPassword(email,password)
                signIn.addOnCompleteListener(CreateAccountListener(signIn, callback, this,username))

            }else {
                val errorMessage = signUp.exception?.message ?: unknownErrorMessage
                callback.invoke(
                    false,
                   errorMessage
                )


            }

        }catch (e: Exception){
            val errorMessage = e.message ?: unknownErrorMessage
            callback.invoke(
                false,
                errorMessage
            )
        }

    }


    // AppLoginJob's name for signIn.
    suspend fun login(email: String, password: String, callback: (Boolean, String?) -> Unit) = signIn(email, password, callback)

    suspend fun signIn(email: String, password: String, callback: (Boolean, String?) -> Unit){

        try {
            val user = firebaseAuth.currentUser
            // An existing session blocks a second sign-in: the callback gets false with a fixed
            // message, and no Firebase call is made.
            if (user != null){
                callback.invoke(
                    false,
                    "You are already logged in"
                )
                return

            }

            val signIn = withContext(Dispatchers.IO){ firebaseAuth.signInWithEmailAndPassword(email, password) }
            // Only the timeout branch below sets this flag; once it is set, the wrapped callback
            // drops any result that arrives later.
            val timedOut = AtomicBoolean(false)
            val reportUnlessTimedOut: (Boolean, String?) -> Unit = { success, message ->
                if (!timedOut.get()) callback(success, message)
            }
            signIn.addOnCompleteListener(
                BooleanCompletionListener(reportUnlessTimedOut)
            ).addOnFailureListener(FailureListener(reportUnlessTimedOut))

            // Give the sign-in 10 seconds before reporting a timeout
            withTimeoutOrNull(10000) {
                // Resumes when the task completes; withTimeoutOrNull cancels the wait after 10000
                // ms and returns null instead of throwing.
                suspendCancellableCoroutine<Unit> { cont ->
                    signIn.addOnCompleteListener { cont.resume(Unit) }
                }
            }
            // This call returns as soon as the task finishes, or after 10000 ms at most.
            if (!signIn.isComplete && timedOut.compareAndSet(false, true)){
                // Runs only if the task is still unfinished and this call wins the compareAndSet;
                // the flag is set first so late listener results are ignored.
                callback.invoke(
                    false,
                    timeoutMessage
                )
                return
            }

        }catch (e: Exception){
            val errorMessage = e.message ?: unknownErrorMessage
            callback.invoke(
                false,
                errorMessage

            )

        }



    }

}
