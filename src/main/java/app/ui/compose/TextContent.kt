/*
 * Passes text and color straight to TextBlock without any changes.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
fun TextContent(
    text: String,
    color: Color
) = TextBlock(
    text = text,
    color = color
)
