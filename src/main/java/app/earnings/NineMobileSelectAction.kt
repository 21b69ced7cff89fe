/*
 * Click handler that stores "9mobile" as the selected network, then sets the dropdown flag to
 * false to close it.
 */
package app.earnings

import androidx.compose.runtime.MutableState

class NineMobileSelectAction(
    private val networkState: MutableState<String>,
    private val showDropdownState: MutableState<Boolean>
) : () -> Unit {

    override operator fun invoke() {
        networkState.value = "9mobile"
        showDropdownState.value = false
    }
}
