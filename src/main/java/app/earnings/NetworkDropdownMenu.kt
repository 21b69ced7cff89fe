/*
 * Composable body of the network picker with four menu items, each labelled by a lambda from
 * WithdrawComposables. Each item writes a network name into the shared networkState and sets
 * showDropdownState to false, so the menu closes after a pick.
 */
package app.earnings

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

class NetworkDropdownMenu(private val networkState: MutableState<String>, private val showDropdownState: MutableState<Boolean>) {

    @Composable
    operator fun invoke() {
        DropdownMenuItem(
            text = WithdrawComposables.mtnLabelLambda,
            onClick = remember(networkState, showDropdownState) {
                SelectMtnAction(networkState = networkState, visibleState = showDropdownState)
            }
        )
        DropdownMenuItem(
            text = WithdrawComposables.airtelLabelLambda,
            onClick = { networkState.value = "airtel"; showDropdownState.value = false }
        )
        DropdownMenuItem(
            text = WithdrawComposables.gloLabelLambda,
            onClick = { networkState.value = "glo"; showDropdownState.value = false }
        )
        DropdownMenuItem(
            text = WithdrawComposables.nineMobileLabelLambda,
            onClick = { networkState.value = "etisalat"; showDropdownState.value = false }
        )
    }
}
