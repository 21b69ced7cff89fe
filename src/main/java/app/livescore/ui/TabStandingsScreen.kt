/*
 * Shows the league table for a fixture's league and season, reading the standings flow of the
 * shared StatisticsViewModel. Once the widget is not loading it asks the view model for standings,
 * then picks a view from the collected state. It shows shimmer rows while loading or while the
 * state is empty-tagged, an empty state for a null or empty list, the table for a filled list, and
 * an error state for anything else.
 */
package app.livescore.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.di.ViewModelProviders
import app.home.EmptyState
import app.home.ErrorState
import app.standings.ui.LeagueStandingsTable
import app.standings.ui.StandingsRow
import app.tagged.TaggedValue
import com.norvino.sportvectru.data.models.livescore.FixtureResponseItem
import com.norvino.sportvectru.data.models.standings.StandingResponseItem
import com.norvino.sportvectru.dormain.presentation.viewmodel.StatisticsViewModel

@Composable
fun TabStandingsScreen(
    fixtureResponseItem: FixtureResponseItem,
    isWidgetLoading: Boolean = false
) {
    // A fixture with no league or season sends 0 for that value to the fetch.
    val leagueId = fixtureResponseItem.league?.id ?: 0
    val season = fixtureResponseItem.league?.season?.toInt() ?: 0
    val viewModel: StatisticsViewModel = ViewModelProviders.StatisticsViewModel.current
    val standingsState by viewModel.standings.collectAsStateWithLifecycle()

    if (!isWidgetLoading) {
        // This runs only while isWidgetLoading is false, so its key is always false; if loading
        // turns true and then false again, the effect leaves and re-enters composition and fetches
        // again.
        LaunchedEffect(isWidgetLoading) {
            viewModel.fetchStandings(leagueId, season, false)
        }
    }

    if (isWidgetLoading || standingsState is TaggedValue.EmptyTagged) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top
        ) {
            // Seven placeholder rows stand in for the table.
            items(7) {
                StandingsRow(null, index = it, isShimmer = true)
            }
        }
    } else if (standingsState is TaggedValue.ValueOnly<*>) {
        val standings = standingsState.value as List<*>?
        if (standings.isNullOrEmpty()) {
            // Both retry paths pass true as the last argument, whereas the first fetch passes
            // false.
            EmptyState(onRetry = {
                viewModel.fetchStandings(leagueId, season, true)
            })
        } else {
            LazyColumn(
                modifier = Modifier.fillMaxSize()
            ) {
                // The whole table is one lazy item and receives the full tagged state rather than
                // the extracted list.
                item {
                    @Suppress("UNCHECKED_CAST")
                    LeagueStandingsTable(standingsState as TaggedValue<List<StandingResponseItem>>)
                }
            }
        }
    } else {
        ErrorState(onRetry = {
            viewModel.fetchStandings(leagueId, season, true)
        })
    }
}
