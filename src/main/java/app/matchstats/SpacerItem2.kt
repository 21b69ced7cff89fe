package app.matchstats

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

// Lets the item take three grid columns.
object SpacerItem2 : Function1<LazyGridItemSpanScope, GridItemSpan> {
    /**
     * Ignores the scope; the span never depends on grid width.
     */
    override fun invoke(scope: LazyGridItemSpanScope): GridItemSpan {
        return GridItemSpan(3)
    }
}
