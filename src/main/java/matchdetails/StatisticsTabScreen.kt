/*
 * Shows the top-assists list for the fixture's league and season by collecting
 * repository.playerHistory as tagged state. The flow is kept in remembered state keyed on league
 * and season, so recomposition reuses it. The retry replaces it with a fresh flow, and
 * collectAsState then collects that one.
 */
package matchdetails

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.di.ViewModelProviders
import app.explore.StatisticsList
import app.home.ErrorState
import app.tagged.TaggedValue
import com.norvino.sportvectru.R
import com.norvino.sportvectru.data.models.livescore.FixtureResponseItem
import com.norvino.sportvectru.data.models.player.PlayerResponseItem
import kotlinx.coroutines.flow.Flow

/**
 * The Top Assists tab: the top assists of the match's league and season, with placeholder rows
 * while the match or the list loads and a retry on error.
 */
@Composable
fun StatisticsTabScreen(
    fixtureResponseItem: FixtureResponseItem,
    isLoading: Boolean = false
) {
    val statisticsViewModel = ViewModelProviders.StatisticsViewModel.current
    // A fixture with no league asks for league 0.
    val leagueId = fixtureResponseItem.league?.id ?: 0
    // Falls back to the view model's current season only when the fixture has no season.
    val season = fixtureResponseItem.league?.season?.toInt() ?: statisticsViewModel.currentSeason.value
    @Suppress("UNCHECKED_CAST")
    val assistsFlow = remember(leagueId, season) {
        mutableStateOf(statisticsViewModel.repository.playerHistory(leagueId, season) as Flow<TaggedValue<*>>)
    }
    val assists by assistsFlow.value.collectAsState(TaggedValue.EmptyTagged())

    val state = assists
    // Draws empty rows while waiting; isLoading takes precedence over any state already collected.
    if (isLoading || state is TaggedValue.EmptyTagged) {
        StatisticsList(emptyList(), isAssists = true, title = "Assists")
    } else if (state is TaggedValue.ValueOnly<*>) {
        @Suppress("UNCHECKED_CAST")
        StatisticsList((state.value as List<PlayerResponseItem>?).orEmpty(), title = "Assists")
    } else {
        ErrorState(state.tag ?: stringResource(R.string.couldnt_load_content)) {
            @Suppress("UNCHECKED_CAST")
            assistsFlow.value = statisticsViewModel.repository.playerHistory(leagueId, season) as Flow<TaggedValue<*>>
        }
    }
}
