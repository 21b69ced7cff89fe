/*
 * A no-argument callback that reports its stored index to onSelected, then hides the dialog by
 * setting showDialog to false.
 */
package app.explore

import androidx.compose.runtime.MutableState

class DismissAction(
    val onSelected: (Int) -> Unit,
    val index: Int,
    val showDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        onSelected(index)
        showDialog.value = false
    }
}
