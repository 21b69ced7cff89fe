package app.auth

import app.coroutines.ResetPasswordCallback
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/** Listens for an async task and sends a completion result to a callback. */
internal class CompletionResultListener(callback: ResetPasswordCallback) : OnCompleteListener<Void> {

    /** A callback to run on completion. */
    private val onCompleted: (Boolean, String?) -> Unit = callback

    /**
     * Success gives (true, null); failure gives false with a message that is null when there is no
     * exception.
     */
    override fun onComplete(task: Task<Void>) {
        if (task.isSuccessful) {
            onCompleted(true, null)
        } else {
            onCompleted(false, task.exception?.message)
        }
    }
}
