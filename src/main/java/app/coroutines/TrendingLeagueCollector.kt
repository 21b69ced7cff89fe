/*
 * Writes each emitted trending-league number straight into the statistics model's
 * trendingLeagueState, so the latest emission replaces the previous one.
 */
package app.coroutines

import com.norvino.sportvectru.dormain.presentation.viewmodel.StatisticsViewModel
import kotlinx.coroutines.flow.FlowCollector

public class TrendingLeagueCollector(
  private val `$model`: StatisticsViewModel,
) : FlowCollector<Int> {
  override suspend fun emit(`value`: Int) {
    `$model`.trendingLeagueState.value = `value`
  }
}
