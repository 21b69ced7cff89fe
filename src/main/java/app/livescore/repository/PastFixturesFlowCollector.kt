/*
 * Fetches finished fixtures for a chosen date and for today and emits them to the collector. It
 * sends an empty placeholder, then the selected day's sorted fixtures, then both days combined and
 * re-sorted if today's request yields a value. A missing first result or any exception ends with a
 * network-error tag instead.
 */
package app.livescore.repository

import app.errors.NetworkErrors
import app.tagged.TaggedValue
import com.norvino.sportvectru.data.models.livescore.FixtureResponseItem
import com.norvino.sportvectru.data.models.livescore.sortTopLeagues
import com.norvino.sportvectru.dormain.repository.LivescoreRepository
import kotlinx.coroutines.flow.FlowCollector
import settings.formatDate
import java.util.Calendar
import java.util.Date

internal suspend fun LivescoreRepository.collectPastFixtures(
    flowCollector: FlowCollector<TaggedValue<List<FixtureResponseItem>>>,
    dateTime: Date,
) {
    val selected = Calendar.getInstance().also { it.time = dateTime }
    val today = Calendar.getInstance()

    flowCollector.emit(TaggedValue.EmptyTagged())

    try {
        val firstResult = service.livescoreApi.fetchFinishedFixtures(formatDate(selected))
            .toLiveScoreResult().let { it as? TaggedValue.ValueOnly }
        val first = firstResult?.value

        // A response that isn't ValueOnly, or carries a null value, ends here without requesting
        // today's fixtures.
        if (first == null) {
            flowCollector.emit(TaggedValue.TagOnly(NetworkErrors.networkErrorMessage("Past Fixtures")))
            return
        }

        flowCollector.emit(TaggedValue.ValueOnly(first.sortTopLeagues()))

        val secondResult = service.livescoreApi.fetchFinishedFixtures(formatDate(today))
            .toLiveScoreResult().let { it as? TaggedValue.ValueOnly }

        // Merge today's fixtures with those of the selected day.
        secondResult?.value?.let {
            // When today's result is missing, nothing more is emitted and the selected day's list
            // stands as the last value.
            flowCollector.emit(TaggedValue.ValueOnly((it + first).sortTopLeagues()))
        }
    } catch (exception: Exception) {
        // An exception from either request, even after the first list was emitted, ends the flow
        // with this tag.
        flowCollector.emit(TaggedValue.TagOnly(NetworkErrors.networkErrorMessage("Past's fixtures")))
    }
}
