/*
 * Wraps the trending-league request on the model's online client in a flow and passes any upstream
 * exception to the error handler. Emitted numbers go into the model through
 * TrendingLeagueCollector.
 */
package app.coroutines

import com.norvino.sportvectru.dormain.presentation.viewmodel.StatisticsViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import app.remote.online.getTrendingLeagueCoroutine
import app.remote.online.getTrendingLeagueErrorCoroutine

internal class TrendingLeagueContinuation(
  private val `$model`: StatisticsViewModel
) {
  public suspend fun invokeSuspend() {
    val client = `$model`.onlineStore.client
    // The flow is cold, so the request starts only when collect runs, and collect suspends until
    // the flow completes.
    val callbackFlow: Flow<Int> = flow { getTrendingLeagueCoroutine(client) }
        .catch { getTrendingLeagueErrorCoroutine(it) }
    callbackFlow.collect(TrendingLeagueCollector(`$model`))
  }
}
