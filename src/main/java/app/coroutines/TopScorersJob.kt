package app.coroutines

import app.tagged.TaggedValue
import com.norvino.sportvectru.data.models.player.PlayerResponseItem
import kotlinx.coroutines.flow.Flow
import com.norvino.sportvectru.dormain.presentation.viewmodel.StatisticsViewModel

/**
 * Loads top scorers for a league. The load only runs while the
 * keyed cell is in the EmptyTagged or TagOnly state.
 */
class TopScorersJob(
    private val viewModel: StatisticsViewModel,
    private val leagueId: Int,
    private val seasonId: Int,
) {
    suspend operator fun invoke() {
        val cached = viewModel.topScorers.get(leagueId)
        // Only EmptyTagged or TagOnly triggers a fetch; collect suspends until the flow ends,
        // filling the cell per emission.
        when (cached) {
            is TaggedValue.EmptyTagged, is TaggedValue.TagOnly ->
                (viewModel.dataRefs.formRef.standingsRepositoryInt
                    .playersByTeam(seasonId, viewModel.currentSeason.value.toInt()) as Flow<TaggedValue<List<PlayerResponseItem>>>)
                    .collect(TopScorersCollector(viewModel, leagueId))
            else -> Unit
        }
    }
}
