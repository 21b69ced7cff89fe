/*
 * Streams every player list from the standings repository's allPlayers flow into the given
 * collector, unwrapping each tagged value before it is passed on.
 */
package app.coroutines

import com.norvino.sportvectru.dormain.presentation.viewmodel.StatisticsViewModel
import com.norvino.sportvectru.data.models.player.PlayerResponseItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map
import app.tagged.TaggedValue

internal class ViewPlayersContinuation(
  private val `$model`: StatisticsViewModel
) {
  public suspend fun invokeSuspend(collector: FlowCollector<List<PlayerResponseItem>>) {
    // Each item is cast to TaggedValue, and a null inner list becomes emptyList(), so the
    // collector never receives null.
    val players: Flow<List<PlayerResponseItem>> = `$model`.dataRefs.homeRef.standingsRepositoryInt.allPlayers()
        .map { (it as TaggedValue<*>).value as List<PlayerResponseItem>? ?: emptyList() }
    // Re-emit every player list into the outer flow.
    players.collect(ViewPlayersCollector(collector))
  }
}
