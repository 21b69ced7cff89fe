/*
 * Stores "Mtn" with a capital M, unequal to "mtn" under case-sensitive comparison, then hides the
 * picker.
 */
package app.earnings

import androidx.compose.runtime.MutableState

class SelectMtnLabelAction(
    private val networkState: MutableState<String>,
    private val visibleState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        networkState.value = "Mtn"
        visibleState.value = false
    }
}
