package app.coroutines

import app.tagged.TaggedValue
import com.norvino.sportvectru.data.models.player.PlayerResponseItem
import com.norvino.sportvectru.dormain.presentation.viewmodel.StatisticsViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Tagged-flow collector that writes a top-scorers list into the
 * keyed topScorers cell.
 */
class TopScorersCollector(
    private val viewModel: StatisticsViewModel,
    private val leagueId: Int,
) : FlowCollector<TaggedValue<List<PlayerResponseItem>>> {
    override suspend fun emit(value: TaggedValue<List<PlayerResponseItem>>) {
        // Each emission replaces the cell for leagueId, so intermediate tagged states show until
        // the last one arrives.
        viewModel.topScorers.set(leagueId, value)
    }
}
