/*
 * Emits one EmptyTagged value, giving collectors an empty starting state for the top scorers.
 */
package app.livescore.repository

import app.tagged.EmptyTagged
import app.tagged.TaggedValue
import kotlinx.coroutines.flow.FlowCollector

internal class TopScorersStartFlow {
    suspend operator fun invoke(collector: FlowCollector<TaggedValue<*>>) {
        collector.emit(EmptyTagged())
    }
}
