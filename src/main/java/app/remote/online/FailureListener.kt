/*
 * Turns any failure into an empty comment list for onSuccess, so the error itself is dropped.
 */
package app.remote.online

import com.google.android.gms.tasks.OnFailureListener
import com.norvino.sportvectru.data.models.comments.Comments

class FailureListener(private val onSuccess: (List<Comments>) -> Unit) : OnFailureListener {
    override fun onFailure(error: Exception) {
        onSuccess.invoke(emptyList())
    }
}
