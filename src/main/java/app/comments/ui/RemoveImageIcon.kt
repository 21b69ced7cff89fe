/*
 * Draws a small white close icon inside a Box; tapping it clears the attached image selection by
 * setting the Uri state to null.
 */
package app.comments.ui

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.ColorTokens

class RemoveImageIcon(
    private val imageState: MutableState<Uri?>
) {
    @Composable
    fun BoxScope.Content() {
        val close = Icons.Filled.Close
        // Remembered per imageState, so recompositions reuse one ClearImageAction until a
        // different state object is passed in.
        val onClear = remember(imageState) { ClearImageAction(imageState) }

        // Modifier order matters here: the circle background fills the full 10 dp before the 1 dp
        // padding is applied, so the glyph sits inset inside the circle. Because clickable comes
        // after the padding, the touch target is the inner 8 dp area.
        Icon(
            close,
            contentDescription = null,
            modifier = Modifier
                .size(10.dp)
                .background(ColorTokens.colorSurfaceVariant, CircleShape)
                .padding(1.dp)
                .clickable(onClick = onClear),
            tint = Color.White
        )
    }
}
