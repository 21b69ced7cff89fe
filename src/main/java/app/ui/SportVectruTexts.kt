/*
 * Shows text that types itself out: a coroutine keyed on text grows the displayed prefix by one
 * character every 100 ms, and Compose redraws on each state change.
 */
package app.ui

import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import kotlinx.coroutines.delay

@Composable
fun TypewriterText(
    text: String,
    lineHeight: TextAlign = TextAlign.Center,
    style: TextStyle = MaterialTheme.typography.bodyMedium
) {
    var textToDisplay by remember { mutableStateOf("") }

    // Reveals the text one character at a time.
    LaunchedEffect(text) {
        // Resetting first makes a new text start from empty, because the previous effect is
        // cancelled whenever text changes.
        textToDisplay = ""
        for (i in text.indices) {
            // A five-character text shows in full after about 500 ms.
            textToDisplay = text.substring(0, i + 1)
            delay(100)
        }
        delay(1000)
    }

    Text(
        text = textToDisplay,
        textAlign = lineHeight,
        style = style
    )
}
