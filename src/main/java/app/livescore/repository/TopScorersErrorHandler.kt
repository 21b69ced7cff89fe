/*
 * Turns a thrown error into a TagOnly value on the collector, after printing its stack trace.
 */
package app.livescore.repository

import app.tagged.TagOnly
import app.tagged.TaggedValue
import kotlinx.coroutines.flow.FlowCollector

internal class TopScorersErrorHandler {
    suspend operator fun invoke(
        collector: FlowCollector<TaggedValue<*>>,
        error: Throwable
    ) {
        error.printStackTrace()
        // A null message is emitted as the text "null" through toString.
        collector.emit(
            TagOnly(
                error.message.toString()
            )
        )
    }
}
