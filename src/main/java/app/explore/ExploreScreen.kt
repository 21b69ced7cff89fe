/*
 * Builds the explore tab as a fixed grid whose items come from HomeGridContent, and defines one
 * composable per tile. Each tile sends AppViewModel a NavigationAction.Navigate carrying its route
 * when it is tapped. AdItem places a banner in the grid instead of a tile, and ItemSpacing gives
 * an item the full width of its row.
 */
package app.explore

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.di.ViewModelProviders
import app.inappreview.showBanner
import app.theme.Dimens
import app.ui.action.NavigationAction
import com.norvino.sportvectru.R
import com.norvino.sportvectru.dormain.presentation.viewmodel.AppViewModel

// The explore tab: a two-column grid of the statistics screens, the live stream and the website
@Composable
fun ExploreScreen() {
    val appViewModel = ViewModelProviders.AppViewModel.current
    // GridCells.Fixed(2) gives two equal columns whatever the screen width, with 10 dp gaps both
    // across and down.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier
            .fillMaxSize()
            .padding(Dimens.spacingSmall),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        content = HomeGridContent(appViewModel)
    )
}

@Composable
fun TopScorersItem(model: AppViewModel) {
    ExploreItems.menuItem(icon = R.drawable.icon_ball, title = stringResource(R.string.topscorers)) {
        // The trailing lambda is the tile's onClick, and the route string is handed to
        // processEvent unchanged.
        model.processEvent(NavigationAction.Navigate("home_screen_top_scorers"))
    }
}

@Composable
fun TopAssistsItem(model: AppViewModel) {
    ExploreItems.menuItem(icon = R.drawable.icon_assists_shoe, title = stringResource(R.string.topassists)) {
        model.processEvent(NavigationAction.Navigate("home_screen_top_assists"))
    }
}

@Composable
fun StandingsItem(model: AppViewModel) {
    ExploreItems.menuItem(icon = R.drawable.icon_section, title = stringResource(R.string.standings)) {
        model.processEvent(NavigationAction.Navigate("home_screen_team_standings"))
    }
}

@Composable
fun SearchPlayersItem(model: AppViewModel) {
    ExploreItems.menuItem(icon = R.drawable.person_ho, title = stringResource(R.string.search_players)) {
        model.processEvent(NavigationAction.Navigate("home_screen_search_players"))
    }
}

@Composable
fun LiveStreamItem(model: AppViewModel) {
    ExploreItems.menuItem(icon = R.drawable.icon_play, title = stringResource(R.string.livestream)) {
        model.processEvent(NavigationAction.Navigate("live_stream"))
    }
}

@Composable
fun AdItem(adRequest: Nothing?) {
    // The parameter type Nothing? allows only null, so every call passes null on to showBanner.
    showBanner(adRequest, LocalContext.current)
}

// The ad item takes the whole row
object ItemSpacing {
    /**
     * maxLineSpan is the number of columns in the current line, 2 here, so this span puts the item
     * on a row of its own.
     */
    val instance: LazyGridItemSpanScope.() -> GridItemSpan = { GridItemSpan(maxLineSpan) }
}
