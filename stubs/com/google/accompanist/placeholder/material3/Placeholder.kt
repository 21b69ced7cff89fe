// Stands in for com.google.accompanist:accompanist-placeholder-material3, which no registry serves:
// the Material 3 defaults (colour, shape, shimmer colour) over the served accompanist-placeholder.
package com.google.accompanist.placeholder.material3

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.takeOrElse
import com.google.accompanist.placeholder.PlaceholderDefaults
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder as basePlaceholder
import com.google.accompanist.placeholder.shimmer as baseShimmer

/** The placeholder colour: the content colour at 10% over the surface. */
@Composable
fun PlaceholderDefaults.color(
    backgroundColor: Color = MaterialTheme.colorScheme.surface,
    contentColor: Color = contentColorFor(backgroundColor),
    contentAlpha: Float = 0.1f,
): Color = contentColor.copy(contentAlpha).compositeOver(backgroundColor)

/** The shimmer colour: the inverse surface at 75%. */
@Composable
fun PlaceholderDefaults.shimmerHighlightColor(
    backgroundColor: Color = MaterialTheme.colorScheme.inverseSurface,
    alpha: Float = 0.75f,
): Color = backgroundColor.copy(alpha = alpha)

/** Draws a placeholder over the content while [visible], in the theme's colour and small shape unless given. */
fun Modifier.placeholder(
    visible: Boolean,
    color: Color = Color.Unspecified,
    shape: Shape? = null,
    highlight: PlaceholderHighlight? = null,
): Modifier = composed {
    basePlaceholder(
        visible = visible,
        color = color.takeOrElse { PlaceholderDefaults.color() },
        shape = shape ?: MaterialTheme.shapes.small,
        highlight = highlight,
    )
}

/** A shimmer highlight in the theme's shimmer colour unless given. */
@Composable
fun PlaceholderHighlight.Companion.shimmer(
    highlightColor: Color = PlaceholderDefaults.shimmerHighlightColor(),
    progressForMaxAlpha: Float = 0.6f,
): PlaceholderHighlight = baseShimmer(highlightColor, PlaceholderDefaults.shimmerAnimationSpec, progressForMaxAlpha)
