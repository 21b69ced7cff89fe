package app.coroutines

import app.tagged.TaggedValue
import androidx.lifecycle.viewModelScope
import com.norvino.sportvectru.data.models.standings.StandingResponseItem
import com.norvino.sportvectru.dormain.presentation.viewmodel.StatisticsViewModel
import kotlinx.coroutines.launch

/**
 * Reloads the standings for a league. If the loaded standings already belong
 * to that league, they are only reloaded when a refresh was requested; if they
 * belong to another league, a job is launched on the view-model scope before
 * reloading.
 */
class StandingsRefreshJob(
    private val viewModel: StatisticsViewModel,
    private val leagueId: Int,
    private val seasonId: Int,
    private val forceRefresh: Boolean,
) {
    operator fun invoke() {
        val standings = viewModel.standings.value
        when {
            // Nothing loaded yet, or only a tag: always load this league.
            standings is TaggedValue.EmptyTagged -> viewModel.loadStandings(leagueId)
            standings is TaggedValue.TagOnly -> viewModel.loadStandings(leagueId)
            (standings.value as Collection<*>?).isNullOrEmpty() ->
                viewModel.loadStandings(leagueId)
            (standings.value as List<StandingResponseItem?>).first()?.league?.id == leagueId -> {
                // Reached only for a non-empty list whose first item belongs to leagueId, so
                // reload just on forceRefresh.
                if (forceRefresh) viewModel.loadStandings(leagueId)
            }
            else -> {
                // Another league's standings: the reset is launched without being awaited, so it
                // may finish after loadStandings starts.
                viewModel.viewModelScope.launch {
                    ResetCurrentStatsContinuation(viewModel)()
                }
                viewModel.loadStandings(leagueId)
            }
        }
    }
}
