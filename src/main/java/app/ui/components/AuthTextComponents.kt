/*
 * Draws a horizontal rule with a label centred on it. Each composable stacks a 1 dp Divider and a
 * Text in one full-width Box whose height wraps the text. The Text's solid background covers the
 * line behind it, so the label appears to cut the line in two.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.TextStyle

@Composable
fun LabeledText(
    color: Color = MaterialTheme.colorScheme.outline,
    text: String,
    backgroundColor: Color = MaterialTheme.colorScheme.background,
    style: TextStyle = MaterialTheme.typography.bodyMedium.copy(color = MaterialTheme.colorScheme.onBackground)
){
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        contentAlignment = Alignment.TopStart
    ){
        // The Divider is drawn before the Text so the Text sits on top; if the order were swapped,
        // the line would cross the label.
        Divider(modifier = Modifier.align(Alignment.Center), thickness = 1.dp, color = color)
        Text(
            text = text,
            modifier = Modifier
                .background(backgroundColor)
                .padding(5.dp)
                .align(Alignment.Center),
            style = style
        )
    }
}

@Composable
fun OrDivider(
    color: Color = MaterialTheme.colorScheme.outline,
    style: TextStyle = MaterialTheme.typography.bodyMedium.copy(color = MaterialTheme.colorScheme.onBackground)
){
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        contentAlignment = Alignment.TopStart
    ){
        Divider(modifier = Modifier.align(Alignment.Center), thickness = 1.dp, color = color)
        // Same layout as LabeledText, but with fixed text and the theme background colour filling
        // the gap.
        Text(
            text = "Or",
            modifier = Modifier
                .background(MaterialTheme.colorScheme.background)
                .padding(5.dp)
                .align(Alignment.Center),
            style = style
        )
    }
}
