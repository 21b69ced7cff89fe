package app.matchstats

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

// Lets the item take three grid columns.
object SpacerItem10 : Function1<LazyGridItemSpanScope, GridItemSpan> {
    /**
     * Scope is unused, so this always yields a three-column span.
     */
    override fun invoke(scope: LazyGridItemSpanScope): GridItemSpan {
        return GridItemSpan(3)
    }
}
