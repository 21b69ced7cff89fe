/*
 * Compose text helpers that wrap Material3 Text, Icon and Row with theme-based defaults for
 * typography, color and shape. Each default reads MaterialTheme or LocalContext, so every function
 * here must be called from inside a composition. The helpers differ mainly in text style, color
 * alpha, and which Text options they pass through. A top-level function builds a fixed toast for a
 * delete action.
 */
package app.ui

import androidx.compose.ui.platform.LocalContext
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.Dimens
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.graphics.Color
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.Icon
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Alignment

object TextComponents {

/**
 * Label defaults: bodyMedium in onBackground at 70% alpha. maxLines of Integer.MAX_VALUE means
 * there is no line limit, so the ellipsis shows only when a caller passes a smaller maxLines.
 */
@Composable
fun drawLabel(text: String, modifier: Modifier = Modifier, style: TextStyle = MaterialTheme.typography.bodyMedium, color: Color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.7f), textAlign: TextAlign = TextAlign.Start, maxLines: Int = Integer.MAX_VALUE, overflow: TextOverflow = TextOverflow.Ellipsis, minLines: Int = 1) {
    Text(text = text, color = color, textAlign = textAlign, overflow = overflow, maxLines = maxLines, minLines = minLines, modifier = modifier, style = style)
}

/**
 * Same as drawLabel except the default style is a bold copy of bodyMedium.
 */
@Composable
fun drawTitle(text: String, modifier: Modifier = Modifier, style: TextStyle = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold), color: Color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.7f), textAlign: TextAlign = TextAlign.Start, maxLines: Int = Integer.MAX_VALUE, overflow: TextOverflow = TextOverflow.Ellipsis, minLines: Int = 1) {
    Text(text = text, color = color, textAlign = textAlign, overflow = overflow, maxLines = maxLines, minLines = minLines, modifier = modifier, style = style)
}

/**
 * Uses bodySmall and takes no minLines, so Text falls back to its own minimum.
 */
@Composable
fun drawSubtitle(text: String, modifier: Modifier = Modifier, style: TextStyle = MaterialTheme.typography.bodySmall, color: Color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.7f), textAlign: TextAlign = TextAlign.Start, maxLines: Int = Integer.MAX_VALUE, overflow: TextOverflow = TextOverflow.Ellipsis) {
    Text(text = text, color = color, textAlign = textAlign, overflow = overflow, maxLines = maxLines, modifier = modifier, style = style)
}

// Text in a row, with optional icons before and after it.
@Composable
fun drawIconLabel(text: String, modifier: Modifier = Modifier, rowModifier: Modifier = Modifier, style: TextStyle = MaterialTheme.typography.bodySmall, color: Color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.7f), iconTint: Color = color, textAlign: TextAlign = TextAlign.Start, maxLines: Int = Integer.MAX_VALUE, overflow: TextOverflow = TextOverflow.Ellipsis, leadingIcon: Int? = null, trailingIcon: Int? = null) {
    // modifier is applied only to the Text and rowModifier only to the Row. spacedBy puts 3dp
    // between every pair of adjacent children.
    Row(modifier = rowModifier, horizontalArrangement = Arrangement.spacedBy(3.dp), verticalAlignment = Alignment.CenterVertically) {
        leadingIcon?.let {
            // The icon is 15dp and has a null content description, so accessibility services treat
            // it as decorative. iconTint defaults to the text color.
            Icon(painterResource(it), null, Modifier.size(15.dp), iconTint)
        }
        Text(text = text, color = color, textAlign = textAlign, overflow = overflow, maxLines = maxLines, modifier = modifier, style = style)
        trailingIcon?.let {
            // The Spacer is a child of the Row, so spacedBy adds to it on both sides. The gap
            // before the trailing icon is 3 + 5 + 3 = 11dp, while the leading icon sits 3dp from
            // the text.
            Spacer(Modifier.size(5.dp))
            Icon(painterResource(it), null, Modifier.size(15.dp), iconTint)
        }
    }
}

/**
 * Uses full-opacity titleLarge and passes no maxLines or overflow, so the text wraps freely under
 * Text's defaults.
 */
@Composable
fun drawCaption(text: String, modifier: Modifier = Modifier, style: TextStyle = MaterialTheme.typography.titleLarge, color: Color = MaterialTheme.colorScheme.onBackground, textAlign: TextAlign = TextAlign.Start) {
    Text(text = text, color = color, textAlign = textAlign, modifier = modifier, style = style)
}

/**
 * Body text in bodyLarge with full-opacity onBackground, unlike the 70% alpha used by the label
 * helpers.
 */
@Composable
fun drawBody(text: String, modifier: Modifier = Modifier, style: TextStyle = MaterialTheme.typography.bodyLarge, color: Color = MaterialTheme.colorScheme.onBackground, textAlign: TextAlign = TextAlign.Start, maxLines: Int = Integer.MAX_VALUE, overflow: TextOverflow = TextOverflow.Ellipsis) {
    Text(text = text, color = color, textAlign = textAlign, overflow = overflow, maxLines = maxLines, modifier = modifier, style = style)
}

@Composable
fun drawHighlight(text: String, modifier: Modifier = Modifier, style: TextStyle = MaterialTheme.typography.bodyMedium, color: Color = MaterialTheme.colorScheme.onErrorContainer, textAlign: TextAlign = TextAlign.Start, maxLines: Int = Integer.MAX_VALUE, overflow: TextOverflow = TextOverflow.Ellipsis, padding: Dp = Dimens.spacingSmall, shape: CornerBasedShape = MaterialTheme.shapes.medium) {
    // The background is applied before the padding, so the 20% errorContainer shape also covers
    // the padded area. Reversing the order would tint only the text bounds inside the padding.
    Text(text = text, color = color, textAlign = textAlign, overflow = overflow, maxLines = maxLines, modifier = modifier.background(MaterialTheme.colorScheme.errorContainer.copy(alpha = 0.2f), shape).padding(padding), style = style)
}

}

@Composable
fun createDeletedToast(): Toast = Toast.makeText(LocalContext.current, "Deleted", 1)
