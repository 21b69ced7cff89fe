package livescore2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexElement
import androidx.compose.ui.unit.dp
import app.theme.Dimens
import app.ui.TextComponents
import kotlinx.coroutines.launch
import q0.a1_2
import q0.p4_2

/**
 * List position is both tab index and pager page, so adding or reordering titles must match the
 * pager's pages.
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
    val contentColor = if (isSelected) {
        a1_2.a_5.current.a
    } else {
        a1_2.a_5.current.o
    }
    // Up to three lines lets longer titles such as "Top Assists" wrap within the 60-wide modifier.
    TextComponents.drawLabel(
        title,
        androidx.compose.foundation.layout.g_2.b(Modifier, 60f, 0f, 2)
            .padding(Dimens.spacingXSmall),
        color = contentColor,
        maxLines = 3,
        minLines = 1
    )
}

/**
 * Scrollable row of match tabs; clicking a tab scrolls the pager to its page.
 */
@Composable
fun ViewMatchTabLayout(pagerState: n9.i_2) {
    val scope = rememberCoroutineScope()
    // dim and color both read theme field p, so the container and the clipped background share one
    // color.
    val dim = a1_2.a_5.current.p
    val color = a1_2.a_5.current.p
    val selectedTabIndex = pagerState.j()
    val shape = p4_2.a_5.current.c

    // With no-op indicator and divider, selection shows only through TabText's color; zero edge
    // padding keeps the first tab flush.
    ScrollableTabRow(
        selectedTabIndex = selectedTabIndex,
        modifier = aq.e_2.f(Modifier.fillMaxWidth().background(color, shape), shape)
            .then(ZIndexElement()),
        containerColor = dim,
        edgePadding = 0.dp,
        indicator = MatchLambdas.listHeaderLambda,
        divider = MatchLambdas.emptyPlaceholderLambda
    ) {
        tabTitles.forEachIndexed { index, title ->
            val isSelected = pagerState.j() == index
            Tab(
                selected = isSelected,
                onClick = {
                    scope.launch {
                        // Tab index is used directly as the page index, with zero offset.
                        pagerState.f(index, 0f)
                    }
                },
                modifier = Modifier.padding(10.dp)
            ) {
                TabText(title, isSelected)
            }
        }
    }
}
