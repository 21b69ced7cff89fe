package app.auth

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult

/** Listens for a task and passes its status to the callback. */
internal class BooleanCompletionListener(onCompleted: (Boolean, String?) -> Unit) : OnCompleteListener<AuthResult> {

    /** A callback to run on completion. */
    private val onCompleted = onCompleted

    override fun onComplete(task: Task<AuthResult>) {
        if (task.isSuccessful) {
            onCompleted(true, null)
        } else {
            // On failure the message is null when the task holds no exception.
            onCompleted(false, task.getException()?.message)
        }
    }
}
