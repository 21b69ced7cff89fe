/*
 * Sets the network state to lowercase "mtn", then closes the picker by hiding its visibility
 * state.
 */
package app.earnings

import androidx.compose.runtime.MutableState

class SelectMtnAction(
    private val networkState: MutableState<String>,
    private val visibleState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        networkState.value = "mtn"
        visibleState.value = false
    }
}
