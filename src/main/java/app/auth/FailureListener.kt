package app.auth

import com.google.android.gms.tasks.OnFailureListener

/** Listens for a failed task and reports the failure to the callback. */
internal class FailureListener(onCompleted: (Boolean, String?) -> Unit) : OnFailureListener {

    /** A callback to run on failure. */
    private val onCompleted = onCompleted

    /**
     * Always reports false; the message may be null.
     */
    override fun onFailure(exception: Exception) {
        onCompleted(false, exception.message)
    }
}
