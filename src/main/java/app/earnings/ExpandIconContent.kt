/*
 * Has the same arrow and dropdown behaviour as ExpandArrowContent, with expanded shared by icon
 * and menu. The difference is the menu body, which is built from a NetworkDropdownMenu object.
 */
package app.earnings

import androidx.compose.foundation.clickable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate

@Composable
fun ExpandIconContent(
    expanded: MutableState<Boolean>,
    text: MutableState<String>
) {
    Icon(
        imageVector = Icons.Default.ArrowDropDown,
        contentDescription = null,
        modifier = Modifier
            .rotate(if (expanded.value) 180f else 0f)
            .clickable { expanded.value = !expanded.value }
    )
    DropdownMenu(
        expanded = expanded.value,
        onDismissRequest = { expanded.value = false },
        modifier = Modifier
    ) {
        // Builds the menu object and invokes it at once, inside the DropdownMenu content scope.
        NetworkDropdownMenu(text, expanded)()
    }
}
