/*
 * Clears the selected image by setting the shared Uri state to null, so anything reading that
 * state recomposes without an image.
 */
package app.comments.ui

import android.net.Uri
import androidx.compose.runtime.MutableState

class ClearImageAction(
    private val selectedImage: MutableState<Uri?>
) : () -> Unit {
    override fun invoke() {
        selectedImage.value = null
    }
}
