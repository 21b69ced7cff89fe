package app.auth

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult

/** Reports a credential sign-in: (true, null), or false with the task's error or the unknown-error text. */
internal class FacebookSignInCompleteListener(private val authSource: AuthRepository, private val onCompleted: (Boolean, String?) -> Unit) :
    OnCompleteListener<AuthResult> {
    override fun onComplete(task: Task<AuthResult>) =
        if (task.isSuccessful) onCompleted(true, null) else onCompleted(false, task.exception?.message ?: authSource.unknownErrorMessage)
}

/** The same report for the sign-in with the Google credential, read from completionTask. */
internal class GoogleSignInCompleteListener(private val completionTask: Task<AuthResult>, private val authSource: AuthRepository, private val onCompleted: (Boolean, String?) -> Unit) :
    OnCompleteListener<AuthResult> {
    override fun onComplete(task: Task<AuthResult>) = FacebookSignInCompleteListener(authSource, onCompleted).onComplete(completionTask)
}
