/*
 * Closes a dialog by setting its shared visibility flag to false.
 */
package app.earnings

import androidx.compose.runtime.MutableState

class HideDialogAction2(private val visible: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        visible.value = false
    }
}
