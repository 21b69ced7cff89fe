/*
 * Shows league standings. The selector picks an index into the league names, and the same index
 * picks the id from the parallel id array. That id, together with the season from
 * StatisticsViewModel, drives fetchStandings. The list then shows the table when the standings
 * hold a value, four shimmer rows while they are empty, and an error row with a retry in any other
 * case.
 */
package app.explore

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.di.ViewModelProviders
import app.home.ErrorState
import app.standings.ui.LeagueStandingsTable
import app.standings.ui.StandingsRow
import app.tagged.TaggedValue
import app.theme.Dimens
import com.norvino.sportvectru.R
import com.norvino.sportvectru.data.models.standings.StandingResponseItem

// The standings screen: a league from R.array.leagues, then its table for the current season
@Suppress("UNCHECKED_CAST")
@Composable
fun LeaguesScreen() {
    val viewModel = ViewModelProviders.StatisticsViewModel.current
    // The first entry of both arrays is skipped, as in the player search
    val leagues = stringArrayResource(R.array.leagues).drop(1)
    // Index i of leagues and of leagueIds must describe the same league, so both arrays need the
    // same order and length once their first entries are dropped.
    val leagueIds = LocalContext.current.resources.getIntArray(R.array.leagues_value).drop(1)
    val selectedIndex = remember { mutableStateOf(0) }
    val season by viewModel.currentSeason.collectAsStateWithLifecycle()
    val standings by viewModel.standings.collectAsStateWithLifecycle()
    // Recomputed on every composition, so a new selection changes leagueId and restarts the effect
    // below. selectedIndex starts at 0, the first league after the dropped entry.
    val leagueId = leagueIds[selectedIndex.value]

    // Keyed on both values, so a league change or a new season each trigger one fetch. The retry
    // below passes true instead of false but is otherwise the same call.
    LaunchedEffect(leagueId, season) {
        viewModel.fetchStandings(leagueId, season, false)
    }

    Scaffold(topBar = StandingsLambdas.standingsLambda) { paddingValues ->
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = paddingValues.calculateTopPadding())
                .padding(Dimens.spacingSmall),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            item { LeagueSelectorItemLambda(leagues, selectedIndex)(this) }
            when (val state = standings) {
                is TaggedValue.ValueOnly<*> -> item {
                    // ValueOnly<*> matches any payload type, so this cast to the list type is
                    // unchecked. The Suppress annotation on the function covers it.
                    LeagueStandingsTable(state as TaggedValue<List<StandingResponseItem>>)
                }
                is TaggedValue.EmptyTagged -> items(4) { index ->
                    StandingsRow(standings = null, index = index, isShimmer = true)
                }
                // A season without standings and a failed load both come as a tag
                else -> item {
                    // When the tag is null, the error row shows an empty message.
                    ErrorState(message = state.tag ?: "") {
                        viewModel.fetchStandings(leagueId, season, true)
                    }
                }
            }
        }
    }
}
