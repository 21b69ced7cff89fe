/*
 * Callback that closes a sheet by setting its visibility state false.
 */
package app.earnings

import androidx.compose.runtime.MutableState

class HideSheetAction(private val visibleState: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        visibleState.value = false
    }
}
