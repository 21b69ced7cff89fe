/*
 * Click handler that writes "Glo" into the shared network state, then hides the dropdown by
 * setting its flag to false.
 */
package app.earnings

import androidx.compose.runtime.MutableState

class GloSelectAction(
    private val networkState: MutableState<String>,
    private val showDropdownState: MutableState<Boolean>
) : () -> Unit {

    override operator fun invoke() {
        networkState.value = "Glo"
        showDropdownState.value = false
    }
}
