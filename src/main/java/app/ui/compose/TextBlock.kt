package app.ui.compose

import androidx.compose.foundation.layout.g_2
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import q0.h6_2

/**
 * Keeps the theme's d text style and replaces only its colour; the text has 25dp padding on each
 * side.
 */
@Composable
fun TextBlock(
    text: String,
    color: Color
) = Text(
    text = text,
    modifier = g_2.g(Modifier.padding(horizontal = 25.dp)),
    textAlign = TextAlign.Center,
    style = h6_2.a_5.current.d.copy(color = color)
)
