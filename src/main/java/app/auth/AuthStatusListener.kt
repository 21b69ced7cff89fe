package app.auth

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/** Listens for a task and passes its status to the callback. */
internal class AuthStatusListener(private val authSource: AuthRepository, callback: ResultCallbackAdapter) :
    OnCompleteListener<Any> {

    /** A callback to run on completion. */
    private val onCompleted: (Boolean, String?) -> Unit = callback

    override fun onComplete(task: Task<Any>) {
        if (task.isSuccessful) {
            onCompleted(true, null)
        } else {
            // A failure without an exception still yields a non-null message: the repository's
            // unknown-error text.
            val message = task.exception?.message?: authSource.unknownErrorMessage
            onCompleted(false, message)
        }
    }
}
