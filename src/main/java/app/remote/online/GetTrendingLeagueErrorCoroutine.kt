/*
 * Error branch for the trending-league flow: prints the throwable and emits the fallback 39.
 */
package app.remote.online

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Int>.getTrendingLeagueErrorCoroutine(error: Throwable) {
    error.printStackTrace()
    emit(39)
}
