/*
 * Sends a like write's completion to onDone, or to onError with the exception message, using fixed
 * text when no message exists.
 */
package app.remote.online

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class LikeCommentListener(
    private val onDone: () -> Unit,
    private val onError: (String) -> Unit
) : OnCompleteListener<Void> {
    override fun onComplete(it: Task<Void>) {
        if (it.isSuccessful) onDone() else onError(it.exception?.message ?: "couldn't like comment")
    }
}
