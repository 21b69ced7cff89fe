/*
 * Draws the statistics area for one fixture. In loading mode it shows placeholder player rows.
 * Otherwise, if the fixture has statistics, it asks the statistics view model for a flow of league
 * statistics and collects it as state. From that state it shows an empty list, the player list or
 * an error view. The flow is held in remembered mutable state, so the error view's retry can swap
 * in a new request and cause recomposition.
 */
package app.livescore.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.di.ViewModelProviders
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.explore.StatisticsList
import app.home.ErrorState
import app.tagged.TaggedValue
import com.norvino.sportvectru.data.models.livescore.FixtureResponseItem
import com.norvino.sportvectru.data.models.player.PlayerResponseItem

// Shows the statistics of a fixture's league, or a placeholder list while loading
@Composable
fun showFixtureStatistics(
    fixtureResponseItem: FixtureResponseItem,
    showLoading: Boolean = false,
) {
    // Read on every call, including in loading mode where it is not used.
    val statisticsViewModel = ViewModelProviders.StatisticsViewModel.current
    if (showLoading) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // Nine fixed placeholder rows in their loading look; a null key lets LazyColumn key
            // items by position.
            items(9, key = null) { PlayerDetails(isLoading = true) }
        }
    } else {
        // A null or empty statistics list draws nothing at all.
        if (!fixtureResponseItem.statistics.isNullOrEmpty()) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(20.dp),
            ) {
                val league = fixtureResponseItem.league
                // Keyed on the fixture, so the league request is made again only when a different
                // fixture is passed, or by the retry below. A missing league falls back to id 0.
                var statisticsFlow by remember(fixtureResponseItem) {
                    val leagueId = league?.id ?: 0
                    league?.season?.let { it.toInt() }
                    mutableStateOf(statisticsViewModel.getLeagueStatistics(leagueId))
                }
                // Until the flow emits, the EmptyTagged initial value shows an empty list.
                val statistics by statisticsFlow.collectAsState(
                    initial = TaggedValue.EmptyTagged(),
                )
                // EmptyTagged shows an empty assists-style list. ValueOnly is cast to a player
                // list, and a null value draws nothing. Any other TaggedValue variant falls to the
                // error view.
                when (statistics) {
                    is TaggedValue.EmptyTagged -> {
                        StatisticsList(
                            statistics = emptyList(),
                            isAssists = true,
                        )
                    }

                    is TaggedValue.ValueOnly -> {
                        (statistics.value as List<PlayerResponseItem>?)?.let { items ->
                            StatisticsList(
                                statistics = items,
                            )
                        }
                    }

                    else -> {
                        // Retry works out the league id as above and assigns a fresh flow, so the
                        // next composition collects the new request.
                        ErrorState {
                            val leagueId = league?.id ?: 0
                            league?.season?.let { it.toInt() }
                            statisticsFlow = statisticsViewModel.getLeagueStatistics(leagueId)
                        }
                    }
                }
            }
        }
    }
}
