/*
 * Reports an image upload's outcome by showing a success or error snackbar through the view model,
 * then storing the flag in the shared isUploading state.
 */
package app.profile

import app.ui.action.NavigationAction
import app.theme.ColorTokens
import androidx.compose.runtime.MutableState
import com.norvino.sportvectru.dormain.presentation.viewmodel.AppViewModel

class ProfileImageUploadCallback(
    private val model: AppViewModel,
    private val isUploading: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        val message = if (success) "Uploaded Successfully" else "Error uploading image"
        val color = if (success) ColorTokens.colorBackground else ColorTokens.colorSurfaceVariant
        model.processEvent(
            NavigationAction.ShowSnackbar(
                message = message,
                color = color
            )
        )
        // MyProfile keys its user lookup on this state, so any change of value here makes it fetch
        // the current user again.
        isUploading.value = success
    }
}
