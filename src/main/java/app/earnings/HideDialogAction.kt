/*
 * Callback that hides a dialog by setting its visibility state false.
 */
package app.earnings

import androidx.compose.runtime.MutableState

class HideDialogAction(private val visibleState: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        visibleState.value = false
    }
}
