/*
 * Draws a horizontally scrolling row with one tab per league and keeps it in step with a pager.
 * The highlighted tab follows pagerState.currentPage, and tapping a tab animates the pager to that
 * index. LeagueTabButton draws each tab as a bordered button whose container and label colours
 * switch together on selection, so the tab row itself needs no indicator.
 */
package app.home

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.ui.TextComponents
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import com.norvino.sportvectru.data.models.Leagues
import com.norvino.sportvectru.data.models.leagueList
import kotlinx.coroutines.launch

@OptIn(ExperimentalPagerApi::class)
@Composable
fun HomeScreenTabLayout(
    pagerState: PagerState,
    leagues: List<Leagues> = leagueList
) {
    // animateScrollToPage suspends, so clicks launch it in this scope. The scope is cancelled when
    // the layout leaves composition, which stops any scroll still running.
    val coroutineScope = rememberCoroutineScope()

    // Selection is shown by the tab buttons themselves, so no indicator or divider is drawn
    ScrollableTabRow(
        selectedTabIndex = pagerState.currentPage,
        modifier = Modifier.zIndex(1f),
        containerColor = MaterialTheme.colorScheme.background,
        edgePadding = 0.dp,
        indicator = {},
        divider = {}
    ) {
        // A tab's index is its list position, so leagues must follow the pager's page order. The
        // default leagueList matches HomeScreenPageContent, which looks pages up in the same list.
        leagues.forEachIndexed { index, league ->
            Tab(
                selected = pagerState.currentPage == index,
                onClick = { coroutineScope.launch { pagerState.animateScrollToPage(index) } },
                modifier = Modifier.padding(0.dp),
                text = {
                    LeagueTabButton(
                        text = league.name,
                        selected = pagerState.currentPage == index,
                        onClick = { coroutineScope.launch { pagerState.animateScrollToPage(index) } }
                    )
                }
            )
        }
    }
}

@Composable
fun LeagueTabButton(
    text: String,
    selected: Boolean,
    onClick: () -> Unit
) {
    // defaultMinSize keeps short league names at least 100dp wide, while longer names still widen
    // the button.
    Button(
        onClick = { onClick() },
        modifier = Modifier
            .defaultMinSize(minWidth = 100.dp),
        shape = MaterialTheme.shapes.medium,
        colors = ButtonDefaults.buttonColors(
            containerColor = if (selected)
                MaterialTheme.colorScheme.primary
            else
                MaterialTheme.colorScheme.surface
        ),
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.outline),
        contentPadding = PaddingValues(5.dp)
    ) {
        // The label colour is paired with the container colour: onPrimary on primary when
        // selected, onBackground on surface otherwise.
        TextComponents.drawLabel(
            text = text,
            modifier = Modifier.fillMaxWidth(),
            color = if (selected)
                MaterialTheme.colorScheme.onPrimary
            else
                MaterialTheme.colorScheme.onBackground,
            textAlign = TextAlign.Center
        )
    }
}
