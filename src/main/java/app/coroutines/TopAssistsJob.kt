package app.coroutines

import app.tagged.TaggedValue
import com.norvino.sportvectru.data.models.player.PlayerResponseItem
import kotlinx.coroutines.flow.Flow
import com.norvino.sportvectru.dormain.presentation.viewmodel.StatisticsViewModel

/**
 * Loads top-assist scorers for a league. The load only runs while the
 * keyed cell is in the EmptyTagged or TagOnly state.
 */
class TopAssistsJob(
    private val viewModel: StatisticsViewModel,
    private val leagueId: Int,
    private val seasonId: Int,
) {
    suspend operator fun invoke() {
        val cached = viewModel.topAssists.get(leagueId)
        // Any other state skips the fetch, so a filled league is never refetched; collect suspends
        // until the flow completes.
        when (cached) {
            is TaggedValue.EmptyTagged, is TaggedValue.TagOnly ->
                (viewModel.dataRefs.tableRef.standingsRepositoryInt
                    .playerHistory(seasonId, viewModel.currentSeason.value.toInt()) as Flow<TaggedValue<List<PlayerResponseItem>>>)
                    .collect(TopAssistsCollector(viewModel, leagueId))
            else -> Unit
        }
    }
}
