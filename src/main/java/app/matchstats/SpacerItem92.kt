/*
 * Acts as a grid span function that returns a fixed span of three, so each item it is applied to
 * covers three columns.
 */
package app.matchstats

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

object SpacerItem92 : (LazyGridItemSpanScope) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope): GridItemSpan {
        val span = GridItemSpan(3)
        return span
    }
}
