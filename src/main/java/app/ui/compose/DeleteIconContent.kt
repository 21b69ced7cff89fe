/*
 * Draws the delete drawable in a rounded icon box tinted with the theme's onPrimary color, and
 * forwards taps to onClick.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import com.norvino.sportvectru.R
import androidx.compose.material3.MaterialTheme
import unnamed.roundedIconBox

@Composable
fun DeleteIconContent(onClick: () -> Unit) = roundedIconBox(
    iconRes = R.drawable.material_symbols_delete,
    color = MaterialTheme.colorScheme.onPrimary,
    onClick = onClick
)
