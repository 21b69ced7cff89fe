/*
 * Builds a live-score screen whose data comes from two view models. LiveMatches reads the fixture
 * and match-of-the-week state, asks for a refresh on first composition when the fixture state
 * holds nothing usable, and shows the result in a pull-to-refresh list. The list is filled by
 * LiveMatchesList, which gets the grouped fixtures, the loading flag and the shared refreshing
 * flag. FixtureCard draws one fixture, and a tap on a real card goes through trackMatchView, which
 * turns the tap into a navigation event on the app view model.
 */
package livescore2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.shimmer
import com.google.accompanist.placeholder.placeholder
import com.norvino.sportvectru.R
import com.norvino.sportvectru.data.models.livescore.FixtureResponseItem
import com.norvino.sportvectru.dormain.presentation.viewmodel.AppViewModel
import com.norvino.sportvectru.dormain.presentation.viewmodel.LiveScoreViewModel
import app.di.ViewModelProviders
import app.ui.compose.AppBar
import app.ui.TextComponents
import app.theme.AppTheme
import app.theme.Dimens
import app.tagged.TaggedValue
import app.ui.action.NavigationAction
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun LiveMatches() {
    val colorScheme = MaterialTheme.colorScheme
    val viewModel = ViewModelProviders.LiveScoreViewModel.current
    val appViewModel = ViewModelProviders.AppViewModel.current

    // The state objects themselves are passed on to LiveMatchesList, so the list reads their
    // current values rather than a copy taken here.
    val matchOfTheWeek = appViewModel.matchOfTheWeek.collectAsStateWithLifecycle()
    val fixturesState = viewModel.liveScoresState.collectAsStateWithLifecycle()
    val fixtures by fixturesState


    // The constant key makes the effect run once each time the screen enters composition, not on
    // every recomposition. It checks fixtures only at that moment, so a later change back to one
    // of these three tags does not start another refresh here.
    LaunchedEffect(true) {
        if (fixtures is TaggedValue.EmptyTagged || fixtures is TaggedValue.TagOnly || fixtures is TaggedValue.DefaultValueTagged) {
            viewModel.refreshLiveScores(true)
        }
    }

    // Only EmptyTagged counts as loading, though the effect above refreshes for three tags. With
    // TagOnly or DefaultValueTagged the refresh starts but placeholders are not requested.
    val loading = fixtures is TaggedValue.EmptyTagged

    Scaffold(
        modifier = Modifier.background(colorScheme.primary),
        topBar = {
            AppBar(stringResource(R.string.livematch), titleColor = contentColorFor(colorScheme.primary))
        }
    ) { paddingValues ->
        val coroutineScope = rememberCoroutineScope()
        // The flag is kept with remember only, not rememberSaveable, so it starts false again
        // after recreation. It is set to true before the refresh call and back to false once that
        // call returns inside the coroutine, so the indicator stays up only for as long as
        // refreshLiveScores takes.
        val refreshing = remember { mutableStateOf(false) }
        val pullRefreshState = rememberPullRefreshState(refreshing.value, onRefresh = {
            coroutineScope.launch {
                refreshing.value = true
                viewModel.refreshLiveScores(true)
                refreshing.value = false
            }
        })
        val listState = rememberLazyListState()
        // derivedStateOf makes readers recompose only when the index changes, not on every pixel
        // of scroll offset.
        val firstVisibleItemIndex by remember { derivedStateOf { listState.firstVisibleItemIndex } }

        // The first fixture is left out of the grouped list; FirstFixtureItem shows it first
        val fixtureList = fixtures.value?.drop(1) ?: emptyList()

        // The key is compared with equals, and List equality compares contents, so a list rebuilt
        // by drop(1) with the same items keeps the old grouping. groupBy keeps the order in which
        // league ids first appear. For example, ids 39, 39, 140 give {39: [a, b], 140: [c]}.
        // Fixtures with no league share the null key.
        val fixturesByLeague = remember(fixtureList) { fixtureList.groupBy { it.league?.id } }

        Box(
            modifier = Modifier
                .padding(top = paddingValues.calculateTopPadding())
                .pullRefresh(pullRefreshState)
        ) {
            // The 250dp band in the primary color sits behind the top of the list only while item
            // 0 is on screen. Once the user scrolls past item 0, the band is removed.
            if (firstVisibleItemIndex < 1) {
                Box(
                    modifier = Modifier
                        .height(250.dp)
                        .background(colorScheme.primary)
                        .align(Alignment.TopCenter)
                        .fillMaxWidth()
                )
            }

            LazyColumn(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(Dimens.spacingSmall)
                    .fillMaxWidth(),
                state = listState,
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Match of the week, the first fixture, then a sticky header per league over its
                // fixtures; placeholders, the error row or the empty row stand in for them.
                LiveMatchesList(matchOfTheWeek, fixturesState, loading, fixturesByLeague, appViewModel, refreshing, viewModel)(this)
            }

            // The negative offset lifts the indicator 20dp above the top of the content box, so it
            // starts partly hidden and slides into view as the user pulls.
            PullRefreshIndicator(
                refreshing.value,
                pullRefreshState,
                Modifier
                    .align(Alignment.TopCenter)
                    .offset(y = (-20).dp),
                backgroundColor = MaterialTheme.colorScheme.primary,
                contentColor = MaterialTheme.colorScheme.onPrimary
            )
        }
    }
}

/**
 * With isEmbedded false (the default), the card is a live, clickable fixture. With true, it acts
 * as a loading placeholder built from whatever item is passed.
 */
@Composable
fun FixtureCard(fixtureResponseItem: FixtureResponseItem, isEmbedded : Boolean =false) {

    val appViewModel = ViewModelProviders.AppViewModel.current

    // This is onBackground at 10% opacity, used as the base color of the shimmer placeholder.
    val backgroundColor = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.1f)

    // While isEmbedded is set the card shows a shimmer placeholder and ignores clicks
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                if (!isEmbedded) {
                    trackMatchView(appViewModel, fixtureResponseItem)
                }
            }
            .placeholder(
                visible = isEmbedded,
                color = backgroundColor,
                highlight = PlaceholderHighlight.shimmer()
            ),
        shape = MaterialTheme.shapes.medium,
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)
    ) {

        Column(
            modifier = Modifier.padding(Dimens.spacingSmall),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // A missing league shows as an empty title and round rather than being left out, so
            // the card keeps the same layout.
            TextComponents.drawTitle(fixtureResponseItem.league?.name ?: "", modifier = Modifier, color = AppTheme.colors.textColor)
            TextComponents.drawSubtitle(fixtureResponseItem.league?.round ?: "", modifier = Modifier, color = AppTheme.colors.textColor)

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // The logo columns take weight 1 on each side and the score takes 1.5, so the
                // score gets 1.5/3.5 of the width left after the spacers.
                ClubLogo(url = fixtureResponseItem.teams?.home?.logo ?: "", modifier = Modifier.weight(1f))

                Spacer(modifier = Modifier.width(10.dp))

                Row(
                    modifier = Modifier.weight(1.5f),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A missing goal value shows as "-", so a fixture with no goals data reads "-
                    // : -".
                    TextComponents.drawCaption(fixtureResponseItem.goals?.home ?: "-", color = AppTheme.colors.textColor)
                    TextComponents.drawCaption(" : ", color = AppTheme.colors.textColor)
                    TextComponents.drawCaption(fixtureResponseItem.goals?.away ?: "-", color = AppTheme.colors.textColor)
                }

                Spacer(modifier = Modifier.width(10.dp))

                ClubLogo(url = fixtureResponseItem.teams?.away?.logo ?: "", modifier = Modifier.weight(1f))

            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {

                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    TextComponents.drawBody(fixtureResponseItem.teams?.home?.name ?: "", color = AppTheme.colors.textColor, textAlign = TextAlign.Center, maxLines = 1)
                    TextComponents.drawSubtitle("Home", color = AppTheme.colors.textColor, textAlign = TextAlign.Center, maxLines = 1)
                }

                Spacer(modifier = Modifier.width(10.dp))

                // Keying rememberSaveable on the item makes the value recompute when a different
                // fixture (by equals) is bound. Any fixture without an elapsed value counts as
                // finished.
                val isFinished by rememberSaveable(fixtureResponseItem) {
                    mutableStateOf(fixtureResponseItem.fixture?.status?.elapsed == null)
                }
                // For example, with elapsed null and matchStatusShort "HT", the badge shows "HT".
                // With both null, it shows "FT". With elapsed "67", it shows "67' min".
                val matchStatus = if (isFinished) {
                    fixtureResponseItem.fixture?.status?.matchStatusShort ?: "FT"
                } else {
                    (fixtureResponseItem.fixture?.status?.elapsed ?: "0") + "' min"
                }

                // Padding comes before weight in the chain, so the background and border wrap the
                // text with a small inset. The 1.5 weight matches the score column above, so the
                // badge sits under the score.
                TextComponents.drawSubtitle(
                    matchStatus,
                    modifier = Modifier
                        .wrapContentWidth()
                        .background(AppTheme.colors.statusBackground, AppTheme.shapes.medium)
                        .border(1.dp, AppTheme.colors.statusBorder, AppTheme.shapes.medium)
                        .padding(horizontal = Dimens.spacingExtraSmall, vertical = 1.dp)
                        .align(Alignment.CenterVertically)
                        .weight(1.5f),
                    color = AppTheme.colors.statusText,
                    textAlign = TextAlign.Center
                )

                Spacer(modifier = Modifier.width(10.dp))

                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    TextComponents.drawBody(fixtureResponseItem.teams?.away?.name ?: "", color = AppTheme.colors.textColor, textAlign = TextAlign.Center, maxLines = 1)
                    TextComponents.drawSubtitle("Away", color = AppTheme.colors.textColor, textAlign = TextAlign.Center, maxLines = 1)
                }

            }

        }
    }
}

/**
 * The route puts the fixture id into the path as text, so a null id becomes the literal text
 * "null" in the route. The view model, not this function, decides what the navigation event does.
 */
fun trackMatchView(appViewModel: AppViewModel, fixtureResponseItem: FixtureResponseItem) {
    appViewModel.processEvent(NavigationAction.Navigate("home_screen_view_livematch/${fixtureResponseItem.fixture?.id}"))
}
