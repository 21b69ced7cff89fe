/*
 * Returns the list's first visible row index, boxed as Any?, on each call.
 */
package livescore2

import androidx.compose.foundation.lazy.LazyListState

class StateReader(
    private val source: LazyListState
) : Function0<Any?> {

    override fun invoke(): Any? {
        return source.firstVisibleItemIndex
    }
}
