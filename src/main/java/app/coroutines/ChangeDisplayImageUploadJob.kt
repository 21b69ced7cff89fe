/*
 * Uploads an image to Firebase Storage under a per-user profile_pic name and reports the outcome
 * through a callback that also starts a session sync. invoke only starts the upload and returns.
 * The result arrives later through StorageUploadListener, which gets the image reference, the
 * sessionHolder source and the callback.
 */
package app.coroutines

import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.auth.StorageUploadListener
import com.google.firebase.storage.FirebaseStorage
import com.norvino.sportvectru.dormain.presentation.viewmodel.AppViewModel
import kotlinx.coroutines.async

class ChangeDisplayImageUploadJob (private val viewModel: AppViewModel, private val userId: String, private val imageUri: Uri, private val onResult: (Boolean) -> Unit){
    suspend operator fun invoke() {
        val uploadProfilePic = viewModel.sessionHolder.source
        val storageReference = FirebaseStorage.getInstance().reference
        val onSuccessOrFailed = ChangeDisplayImageCallback(onResult, viewModel)
        // Removes everything before the last dot of the path, keeping the file extension
        val plainImageName = imageUri.path?.let {
            it.lastIndexOf(".").takeIf { it1 -> it1!= -1 }?.let { it2 ->
                it.replaceRange(0, it2,"")
            }
        } ?:imageUri.path
        // With user id u1, a path ending in photo.jpg gives profile_pic/u1.jpg. A path with no dot
        // is appended whole.
        val imageReference = storageReference.child("profile_pic/$userId$plainImageName")
        val putFileTask = imageReference.putFile(imageUri)
        // Registers the listener that reports the upload result
        putFileTask.addOnCompleteListener(StorageUploadListener(imageReference, uploadProfilePic, onSuccessOrFailed))
    }

    class ChangeDisplayImageCallback(private val onResult:(Boolean) -> Unit, private val viewModel: AppViewModel): (Boolean) -> Unit {
        override fun invoke(success: Boolean) {
            onResult(success)
            // The caller's handler runs first. The sync is then launched in viewModelScope on both
            // success and failure, and its Deferred is dropped.
            viewModel.viewModelScope.async { ChangeDisplayImageSyncJob(viewModel).invoke() }
        }
    }
}
