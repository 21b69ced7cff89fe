package app.coroutines

import com.norvino.sportvectru.dormain.presentation.viewmodel.StatisticsViewModel
import com.norvino.sportvectru.data.models.player.PlayerResponseItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ViewPlayersContinuation(
  private val `$model`: StatisticsViewModel
) {
  /**
   * Suspends until the repository flow completes, forwarding each list to the outer collector.
   */
  public suspend fun invokeSuspend(collector: FlowCollector<List<PlayerResponseItem>>) {
    val players: Flow<List<PlayerResponseItem>> =
        `$model`.playersStore.viewPlayers.repository.getPlayers()
    // Re-emit every player list into the outer flow.
    players.collect(ViewPlayersCollector(collector))
  }
}
