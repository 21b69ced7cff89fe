/*
 * Fetches the fixtures for a given date into a flow. It emits an empty placeholder first, then
 * either the fixtures sorted by top leagues or an error message tag.
 */
package app.livescore.repository

import app.errors.NetworkErrors
import app.tagged.TaggedValue
import com.norvino.sportvectru.data.models.livescore.sortTopLeagues
import kotlinx.coroutines.flow.FlowCollector
import settings.formatDate
import java.util.Calendar
import java.util.Date

internal suspend fun FlowCollector<TaggedValue<*>>.getAllFixturesFlow(
    repository: LivescoreRepositoryImpl,
    today: Date
) {

    val calendar = Calendar.getInstance()
    calendar.time = today
    // Emitted before the request, so collectors get a first value even when the fetch later fails.
    emit(TaggedValue.EmptyTagged())
    try {
        val networkRequest = repository.service.livescoreApi.fetchFixturesByDate(formatDate(calendar))
        val networkResult = toLiveScoreResult(networkRequest)
        // A null value, a result other than ValueOnly, or a thrown exception all lead to the same
        // error tag.
        if (networkResult is TaggedValue.ValueOnly && networkResult.value != null) {
            emit(TaggedValue.ValueOnly(networkResult.value!!.sortTopLeagues()))
        } else {
            emit(TaggedValue.TagOnly(NetworkErrors.networkErrorMessage("today's fixtures")))
        }
    } catch (e: Exception) {
        emit(TaggedValue.TagOnly(NetworkErrors.networkErrorMessage("today's fixtures")))
    }}
