/*
 * Emits fixtures to the collector in stages: an empty placeholder, then any fixtures
 * footballRepository already holds, then, after a live network refresh, a fresh read from
 * footballRepository. The network result only rewrites storage, and the final read runs after the
 * try/catch, so it is emitted after the error tag if the request throws.
 */
package app.livescore.repository

import app.errors.NetworkErrors
import app.tagged.TaggedValue
import com.norvino.sportvectru.data.models.livescore.FixtureResponseItem
import com.norvino.sportvectru.data.models.livescore.sortTopLeagues
import com.norvino.sportvectru.dormain.repository.LivescoreRepository
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun LivescoreRepository.collectLivescores(
    flowCollector: FlowCollector<TaggedValue<List<FixtureResponseItem>>>,
) {
    flowCollector.emit(TaggedValue.EmptyTagged())

    val saved = footballRepository.fetchFixtures()
    if (saved.isNotEmpty()) {
        flowCollector.emit(TaggedValue.ValueOnly(saved))
    }

    try {
        val live = service.livescoreApi.fetchLiveFixtures().toLiveScoreResult()
        if (live is TaggedValue.ValueOnly) {
            // Stored fixtures are cleared on any ValueOnly result before the null or empty check,
            // so an empty live response saves nothing.
            livescoreDao.clearFixtures()
            if (!live.value.isNullOrEmpty()) {
                footballRepository.saveFixtures(live.value.sortTopLeagues())
            }
        }
    } catch (exception: Exception) {
        flowCollector.emit(TaggedValue.TagOnly(NetworkErrors.networkErrorMessage("ongoing live matches")))
    }

    flowCollector.emit(TaggedValue.ValueOnly(footballRepository.fetchFixtures()))
}
