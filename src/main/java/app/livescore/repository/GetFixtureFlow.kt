/*
 * Looks up one fixture by id into a flow. It emits an empty placeholder first, then either the
 * first element of the returned list or an error tag.
 */
package app.livescore.repository

import app.errors.NetworkErrors
import app.tagged.TaggedValue
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<TaggedValue<*>>.getFixtureFlow(
    repository: LivescoreRepositoryImpl,
    fixtureId: Int
) {

    emit(TaggedValue.EmptyTagged())
    try {
        val networkRequest = repository.service.livescoreApi.fetchFixtureById(fixtureId)
        val networkResult = toLiveScoreResult(networkRequest)
        if (networkResult is TaggedValue.ValueOnly && networkResult.value != null) {
            // Only element 0 is kept. An empty result throws here, and the catch below turns that
            // into the error tag.
            emit(TaggedValue.ValueOnly(networkResult.value!![0]))
        } else {
            emit(TaggedValue.TagOnly(NetworkErrors.networkErrorMessage("this Fixture")))
        }
    } catch (e: Exception) {
        emit(TaggedValue.TagOnly(NetworkErrors.networkErrorMessage("this fixture")))
    }}
