package controls

import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Icon-button colours on a filled [color] container, the icon in the matching content colour.
 */
@Composable
fun containerIconButtonColors(color: Color): IconButtonColors =
    IconButtonDefaults.iconButtonColors(containerColor = color, contentColor = contentColorFor(color))
