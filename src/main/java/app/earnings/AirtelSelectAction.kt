/*
 * Click handler that writes "Airtel" into the shared network state, then closes the dropdown by
 * setting its visibility flag to false.
 */
package app.earnings

import androidx.compose.runtime.MutableState

class AirtelSelectAction(
    private val networkState: MutableState<String>,
    private val showDropdownState: MutableState<Boolean>
) : () -> Unit {

    override operator fun invoke() {
        networkState.value = "Airtel"
        showDropdownState.value = false
    }
}
