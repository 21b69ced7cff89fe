/*
 * Prints a flow failure's stack trace, then emits its message as an error tag.
 */
package app.livescore.repository

import app.tagged.TaggedValue
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<TaggedValue<*>>.searchPlayerErrorHandler(cause: Throwable) {
    cause.printStackTrace()
    emit(TaggedValue.TagOnly("${cause.message}"))
}
