/*
 * Flips the dialog's visibility state, so successive calls alternately show and hide it.
 */
package app.earnings

import androidx.compose.runtime.MutableState

class ToggleDialogAction(private val visibleState: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        visibleState.value = !visibleState.value
    }
}
