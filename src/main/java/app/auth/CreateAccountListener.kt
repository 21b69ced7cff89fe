/*
 * Chains account creation onto an earlier task. On completion, the success of the held previous
 * task decides the outcome, not the success of the delivered task: either a CreateAccountCoroutine
 * block is launched on the IO dispatcher, or a failure is reported.
 */
package app.auth

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Starts the account creation step if the previous task succeeded, else reports the error. */
internal class CreateAccountListener(private val previousTask: Task<*>, onCompleted: (Boolean, String?) -> Unit, private val authSource: AuthRepository, private val username: String) : OnCompleteListener<AuthResult> {

    private val onCompleted = onCompleted

    override fun onComplete(task: Task<AuthResult>) {
        if (previousTask.isSuccessful) {
            CoroutineScope(Dispatchers.IO).launch(block = CreateAccountCoroutine(authSource, username, onCompleted))
        } else {
            // The failure text is taken from the delivered task, and falls back to the
            // repository's unknown-error message when that task has no exception message.
            val message = task.exception?.message?: authSource.unknownErrorMessage
            onCompleted(false, message)
        }
    }
}
