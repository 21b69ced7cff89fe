/*
 * Ignores the error and emits an empty list, so collectors of viewed players still receive a
 * value.
 */
package app.livescore.repository

import kotlinx.coroutines.flow.FlowCollector

internal class ViewedPlayersErrorHandler {
    suspend operator fun invoke(
        collector: FlowCollector<List<*>>,
        error: Throwable
    ) {
        collector.emit(emptyList<Any>())
    }
}
