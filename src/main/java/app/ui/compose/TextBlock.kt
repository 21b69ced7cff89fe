/*
 * Shows centered headline text in the given color, spanning the available width inside a
 * horizontal margin.
 */
package app.ui.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
fun TextBlock(
    text: String,
    color: Color
) = Text(
    text = text,
    modifier = Modifier.padding(horizontal = 25.dp).fillMaxWidth(),
    textAlign = TextAlign.Center,
    style = MaterialTheme.typography.headlineLarge.copy(color = color)
)
