package app.comments.ui

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher

class PickImageAction(
    private val imagePicker: ManagedActivityResultLauncher<String, Uri?>
) : () -> Unit {
    override fun invoke() {
        // The MIME filter limits the picker to images of any subtype.
        imagePicker.launch("image/*")
    }
}
