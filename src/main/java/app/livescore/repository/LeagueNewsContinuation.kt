/*
 * Fetches the first news page for one league and emits either the parse result or a single news
 * error tag. This loader neither reads nor writes local storage.
 */
package app.livescore.repository

import app.errors.NetworkErrors
import app.tagged.TaggedValue
import kotlinx.coroutines.flow.FlowCollector

private class LeagueNewsContinuation(
    private val repository: NewsRepositoryImpl,
    private val leagueId: Int
) {
    suspend operator fun invoke(collector: FlowCollector<TaggedValue<*>>) {
        // League ids missing from the code table fall back to the request id 91.
        val requestId = NetworkErrors.codeMap[leagueId] ?: 91

        try {
            val dto = repository.newsApi.newsApi.blogPage(1, requestId)
            val result = repository.parseNewsResponse(dto)
            if (result is TaggedValue.ValueOnly && (result.value != null)) {
                result.value?.also { list ->
                    list.sortedBy { it.date }
                }
                collector.emit(result)
                return
            } else {
                collector.emit(TaggedValue.TagOnly(NetworkErrors.networkErrorMessage("News")))
                return
            }
        } catch (e: Exception) {
            // noop
        }

        // This is reached only when the fetch or parsing throws. The exception is swallowed and
        // replaced by the same error tag the failure branch emits.
        collector.emit(TaggedValue.TagOnly(NetworkErrors.networkErrorMessage("News")))
    }
}
