/*
 * Fetches the top assist players for a league and season and emits the player list or an error
 * tag.
 */
package app.livescore.repository

import app.errors.NetworkErrors
import app.tagged.TaggedValue
import kotlinx.coroutines.flow.FlowCollector

private class TopAssistsContinuation(
    private val repository: SportsDataSourceImpl,
    private val leagueId: Int,
    private val season: Int
) {
    suspend operator fun invoke(collector: FlowCollector<TaggedValue<*>>) {
        // Arguments go league first, then season. Exceptions from the fetch or conversion are not
        // caught here, so they reach the flow.
        val dto = repository.api.livescoreApi.fetchTopAssists(leagueId, season)
        val result = repository.toPlayerResult(dto)
        if (result is TaggedValue.ValueOnly) {
            // A null payload emits nothing.
            result.value?.let { list -> collector.emit(TaggedValue.ValueOnly(list)) }
        } else {
            collector.emit(TaggedValue.TagOnly(NetworkErrors.networkErrorMessage("standings")))
        }
    }
}
