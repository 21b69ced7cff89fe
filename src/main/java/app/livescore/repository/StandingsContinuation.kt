/*
 * Fetches a league's standings for one season and emits the ranking or an error tag, with no
 * leading empty marker.
 */
package app.livescore.repository

import app.errors.NetworkErrors
import app.tagged.TaggedValue
import kotlinx.coroutines.flow.FlowCollector

private class StandingsContinuation(
    private val repository: SportsDataSourceImpl,
    private val leagueId: Int,
    private val season: Int
) {
    suspend operator fun invoke(collector: FlowCollector<TaggedValue<*>>) {
        try {
            // This endpoint takes the season first, then the league id.
            val dto = repository.api.livescoreApi.fetchStandings(season, leagueId)
            val result = repository.toStandingsResult(dto)
            if (result is TaggedValue.ValueOnly) {
                // A value result whose payload is null emits nothing at all.
                result.value?.also { ranking -> collector.emit(TaggedValue.ValueOnly(ranking)) }
                return
            } else {
                collector.emit(TaggedValue.TagOnly(NetworkErrors.networkErrorMessage("standings")))
                return
            }
        } catch (e: Exception) {
            // The exception's message becomes the tag. A null message turns into the text "null".
            collector.emit(TaggedValue.TagOnly(e.message.toString()))
        }
    }
}
