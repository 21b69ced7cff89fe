package app.coroutines

import app.tagged.TaggedValue
import com.norvino.sportvectru.data.models.player.PlayerResponseItem
import com.norvino.sportvectru.dormain.presentation.viewmodel.StatisticsViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Tagged-flow collector that writes a top-assists list into the
 * keyed topAssists cell.
 */
class TopAssistsCollector(
    private val viewModel: StatisticsViewModel,
    private val leagueId: Int,
) : FlowCollector<TaggedValue<List<PlayerResponseItem>>> {
    override suspend fun emit(value: TaggedValue<List<PlayerResponseItem>>) {
        // Every emission overwrites this league's cell, including intermediate tagged states, so
        // the last emission wins.
        viewModel.topAssists.set(leagueId, value)
    }
}
