package app.auth

import android.net.Uri
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.UserProfileChangeRequest

/** Makes the uploaded picture's download URL the signed-in user's photo, then reports whether that worked. */
internal class UploadStatusListener(private val authSource: AuthRepository, private val statusCallback: (Boolean) -> Unit) : OnCompleteListener<Uri> {
    override fun onComplete(task: Task<Uri>) {
        val user = authSource.auth.currentUser
        if (!task.isSuccessful || user == null) return statusCallback(false)
        user.updateProfile(UserProfileChangeRequest.Builder().setPhotoUri(task.result).build())
            .addOnCompleteListener { statusCallback(it.isSuccessful) }
    }
}
