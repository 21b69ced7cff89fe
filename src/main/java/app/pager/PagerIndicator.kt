/*
 * Draws one dot per page of an accompanist PagerState plus an overlaid active bar. Each dot is an
 * inactive-coloured box whose width animates to four times normal on the current page, while a
 * separate active box of that widened width is shifted in pixels by the scroll position, so a
 * settled bar covers exactly the current page's widened dot.
 */
package app.pager

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.PagerState
import androidx.compose.animation.core.LinearOutSlowInEasing
import com.google.accompanist.pager.ExperimentalPagerApi

@OptIn(ExperimentalPagerApi::class)
@Composable
fun PagerIndicator(
    pagerState: PagerState,
    modifier: Modifier = Modifier,
    activeColor: Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
    inactiveColor: Color = activeColor.copy(alpha = ContentAlpha.disabled),
    indicatorWidth: Dp = 8.dp,
    indicatorHeight: Dp = indicatorWidth,
    spacing: Dp = indicatorWidth,
    shape: Shape = RoundedCornerShape(10)
) {
    // Dp sizes are rounded to whole pixels here because the offset lambda below places the bar in
    // pixels.
    val indicatorWidthPx = LocalDensity.current.run { indicatorWidth.roundToPx() }
    val spacingPx = LocalDensity.current.run { spacing.roundToPx() }

    // CenterStart aligns the bar's left edge with the row's start and centres it vertically over
    // the dots.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.CenterStart
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(spacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Shared background for every dot; each dot appends its own size.
            val indicatorModifier = Modifier.background(color = inactiveColor, shape = shape)
            // Zero pages draws no dots, leaving only the bar.
            for (i in 0 until pagerState.pageCount) {
                // The current page's indicator stretches to four times the normal width
                val width = animateDpAsState(
                    targetValue = if (pagerState.currentPage == i) indicatorWidth * 4 else indicatorWidth,
                    animationSpec = tween(durationMillis = 1000, easing = LinearOutSlowInEasing)
                ).value
                // Dots before page i stay one width wide, so dot i starts at i times width plus
                // spacing, matching the bar's offset.
                Box(indicatorModifier.then(Modifier.size(width = width, height = indicatorHeight)))
            }
        }

        // The active indicator slides along with the pager's scroll position
        Box(
            Modifier
                .offset {
                    // Lambda offset is read at placement, so scrolling moves the bar without
                    // recomposing; adding the fractional page offset gives a continuous position.
                    val position = pagerState.currentPage + pagerState.currentPageOffset
                    // Clamped to the first and last page; dragging page 0 leftwards to -0.3 stays
                    // 0, and zero pages bounds it to 0.
                    val progress = position.coerceIn(0f, (pagerState.pageCount - 1).coerceAtLeast(0).toFloat())
                    // With 8dp dots, 8dp spacing and density 2, each step is 32px, so position 2.5
                    // places the bar at 80px.
                    IntOffset(((spacingPx + indicatorWidthPx) * progress).toInt(), 0)
                }
                .size(width = indicatorWidth * 4, height = indicatorHeight)
                .background(color = activeColor, shape = shape)
        )
    }
}
