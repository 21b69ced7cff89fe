/*
 * Draws a labelled switch chip whose checked state comes from comparing its own index with the
 * shared selectedIndex. Toggling calls onSelect with that index so the caller can update
 * selectedIndex, which gives radio-like single selection across a group of chips.
 */
package app.livescore.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.theme.Dimens
import androidx.compose.material3.Switch
import app.ui.TextComponents.drawTitle
import androidx.compose.material3.SwitchDefaults

@Composable
fun SelectableChip(
    value: String, backgroundColor: Color, index: Int, selectedIndex: Int,
    onSelect: (Int) -> Unit
) {
    val isSelected = index == selectedIndex
    Row(
        Modifier
            .background(backgroundColor, MaterialTheme.shapes.medium)
            .padding(horizontal = Dimens.Space8),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Switch(
            checked = isSelected,
            onCheckedChange = { onSelect(index) },
            modifier = Modifier,
            colors = SwitchDefaults.colors(
                MaterialTheme.colorScheme.surface,
                MaterialTheme.colorScheme.onBackground,
                Color.White
            )
        )

        drawTitle(text = value, color = Color.White)

    }

}
