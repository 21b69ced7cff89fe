/*
 * Queries the live-score API for players matching a name in a season, passes the response through
 * the repository's handleResponse, and emits the player list or an error tag to the collector.
 */
package app.livescore.repository

import app.errors.NetworkErrors
import app.tagged.TagOnly
import app.tagged.TaggedValue
import app.tagged.ValueOnly
import kotlinx.coroutines.flow.FlowCollector

class SearchPlayerFlow(
    private val repository: SportsDataSourceImpl,
    private val season: Int,
    private val playerName: String
) {
    suspend operator fun invoke(collector: FlowCollector<TaggedValue<*>>) {
        val response = repository.api.livescoreApi.searchPlayers(season, playerName)
        val result = repository.handleResponse(response)
        if (result is ValueOnly) {
            // A successful response without a body emits nothing
            val players = result.data as List<*>?
            if (players != null) {
                collector.emit(ValueOnly(players))
            }
        } else {
            // Any result other than ValueOnly emits a fixed message, not the detail from the
            // response.
            collector.emit(TagOnly(NetworkErrors.errorMessage("Player Statistics")))
        }
    }
}
