package app.auth

import app.coroutines.ChangeDisplayImageUploadJob.ChangeDisplayImageCallback
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.storage.StorageReference
import com.google.firebase.storage.UploadTask

/** Listens for an upload and, once it has succeeded, requests the download URL. */
internal class StorageUploadListener(private val storageRef: StorageReference, private val authSource: AuthRepository,  callback: ChangeDisplayImageCallback) : OnCompleteListener<UploadTask.TaskSnapshot> {

    /** A callback that receives the status of the request. */
    private val statusCallback: (Boolean) -> Unit = callback

    override fun onComplete(task: Task<UploadTask.TaskSnapshot>) {
        if (task.isSuccessful) {
            // The download URL is only requested after a successful upload; on failure the status
            // callback is called with false.
            storageRef.downloadUrl.addOnCompleteListener(UploadStatusListener(authSource, statusCallback))
        } else {
            statusCallback(false)
        }
    }

}
