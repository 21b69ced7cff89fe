/*
 * Passes each player list it receives, unchanged, to the wrapped outer collector, so an inner
 * flow's items reach the enclosing flow.
 */
package app.coroutines

import com.norvino.sportvectru.data.models.player.PlayerResponseItem
import kotlinx.coroutines.flow.FlowCollector

public class ViewPlayersCollector(
  private val `$collector`: FlowCollector<List<PlayerResponseItem>>,
) : FlowCollector<List<PlayerResponseItem>> {
  override suspend fun emit(`value`: List<PlayerResponseItem>) {
    `$collector`.emit(`value`)
  }
}
