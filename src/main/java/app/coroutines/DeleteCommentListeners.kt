/*
 * Adapts a comment-delete Task to plain callbacks. OnDeleteComplete logs every completion with the
 * comment's reference, and separate listeners map a failure or a cancellation to onFailure.
 */
package app.coroutines

import android.util.Log
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.norvino.sportvectru.data.models.comments.Comments

/** Reports a finished delete to onSuccess; a failed or cancelled one reaches onFailure through the two listeners below. */
class OnDeleteComplete(private val onSuccess: () -> Unit, private val comments: Comments, private val onFailure: () -> Unit) : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        // This runs for successful and failed tasks alike, so the log records each outcome.
        Log.d("Deleted", "${comments.commentRef}: ${task.isSuccessful}")
        if (task.isSuccessful) onSuccess()
    }
}

class OnDeleteFailure(private val onFailure: () -> Unit) : OnFailureListener {
    override fun onFailure(exception: Exception) = onFailure()
}

class OnDeleteCanceled(private val onFailure: () -> Unit) : OnCanceledListener {
    override fun onCanceled() = onFailure()
}
