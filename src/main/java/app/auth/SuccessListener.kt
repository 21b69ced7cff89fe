package app.auth

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/** Runs a callback when a task completes successfully or with an error. */
internal class SuccessListener(private val successCallback: (Boolean) -> Unit) : OnCompleteListener<Any> {

    /**
     * Passes only the success flag; any exception message is dropped.
     */
    override fun onComplete(task: Task<Any>) {
        successCallback(task.isSuccessful)
    }
}
