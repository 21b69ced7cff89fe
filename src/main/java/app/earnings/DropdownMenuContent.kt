package app.earnings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.material3.DropdownMenuItem

/**
 * Entries appear in this fixed order, and every click action is built with the same name and
 * expanded states passed in.
 */
@Composable
fun DropdownMenuContent(
    name: MutableState<String>,
    expanded: MutableState<Boolean>
) {
    DropdownMenuItem(
        text = { MtnLabel() },
        onClick = SelectMtnLabelAction(name, expanded)
    )
    DropdownMenuItem(
        text = { AirtelLabel() },
        onClick = AirtelSelectAction(name, expanded)
    )
    DropdownMenuItem(
        text = { GloLabel() },
        onClick = GloSelectAction(name, expanded)
    )
    DropdownMenuItem(
        text = { NineMobileLabel() },
        onClick = NineMobileSelectAction(name, expanded)
    )
}
