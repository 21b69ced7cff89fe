/*
 * Renders a scrollable tab row bound to a pager's state, with one tab per entry in tabTitles. The
 * selected tab is read from pagerState.currentPage, so the row follows swipes in the pager as well
 * as taps. Tapping a tab launches a coroutine that animates the pager to the page with that tab's
 * index. The indicator and divider are no-op lambdas, so neither is drawn.
 */
package livescore2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.zIndex
import androidx.compose.ui.unit.dp
import app.theme.Dimens
import app.ui.TextComponents
import kotlinx.coroutines.launch
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

/**
 * A title's position is the page index its tab scrolls to, so this order must match the pager's
 * pages.
 */
val tabTitles = listOf(
    "Details", "Stats", "Events", "Lineup", "H2h",
    "Standings", "Top Scorers", "Top Assists"
)

@Composable
fun TabText(
    title: String,
    isSelected: Boolean
) {
    // Recomputed on each recomposition, so the colour changes as currentPage changes.
    val contentColor = if (isSelected) {
        MaterialTheme.colorScheme.primary
    } else {
        MaterialTheme.colorScheme.onBackground
    }
    TextComponents.drawLabel(
        title,
        Modifier.widthIn(min = 60.dp)
            .padding(Dimens.spacingXSmall),
        color = contentColor,
        maxLines = 3,
        minLines = 1
    )
}

/**
 * Scrollable row of match tabs; clicking a tab scrolls the pager to its page.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun ViewMatchTabLayout(pagerState: PagerState) {
    // animateScrollToPage is a suspend call, so clicks need this scope, which is tied to this
    // composable's time in composition.
    val scope = rememberCoroutineScope()
    // dim and color both read the theme's surface, so the container and the clipped background share one
    // color.
    val dim = MaterialTheme.colorScheme.surface
    val color = MaterialTheme.colorScheme.surface
    val selectedTabIndex = pagerState.currentPage
    val shape = MaterialTheme.shapes.medium

    // The background and the clip use the same medium shape, so the row's corners are rounded.
    ScrollableTabRow(
        selectedTabIndex = selectedTabIndex,
        modifier = Modifier.fillMaxWidth().background(color, shape).clip(shape)
            .zIndex(1f),
        containerColor = dim,
        edgePadding = 0.dp,
        indicator = MatchLambdas.listHeaderLambda,
        divider = MatchLambdas.emptyPlaceholderLambda
    ) {
        tabTitles.forEachIndexed { index, title ->
            val isSelected = pagerState.currentPage == index
            Tab(
                selected = isSelected,
                onClick = {
                    scope.launch {
                        // An offset of 0f ends with the page aligned to its start; tapping the
                        // current tab still launches the call.
                        pagerState.animateScrollToPage(index, 0f)
                    }
                },
                modifier = Modifier.padding(10.dp)
            ) {
                TabText(title, isSelected)
            }
        }
    }
}
