/*
 * Emits only the empty marker and fetches nothing.
 */
package app.livescore.repository

import app.tagged.TaggedValue
import kotlinx.coroutines.flow.FlowCollector

private class TopAssistsLoadingContinuation {
    suspend operator fun invoke(collector: FlowCollector<TaggedValue<*>>) {
        collector.emit(TaggedValue.EmptyTagged())
    }
}
