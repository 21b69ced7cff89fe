/*
 * Fills an open dropdown with four fixed network entries in a set order. Every entry gets the same
 * name and expanded states, and its own click action decides what to write into them.
 */
package app.earnings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.material3.DropdownMenuItem

@Composable
fun DropdownMenuContent(
    name: MutableState<String>,
    expanded: MutableState<Boolean>
) {
    DropdownMenuItem(
        text = TransactionComposables.mtnLabel,
        onClick = SelectMtnLabelAction(name, expanded)
    )
    DropdownMenuItem(
        text = TransactionComposables.airtelLabel,
        onClick = AirtelSelectAction(name, expanded)
    )
    DropdownMenuItem(
        text = TransactionComposables.gloLabel,
        onClick = GloSelectAction(name, expanded)
    )
    DropdownMenuItem(
        text = TransactionComposables.nineMobileLabel,
        onClick = NineMobileSelectAction(name, expanded)
    )
}
