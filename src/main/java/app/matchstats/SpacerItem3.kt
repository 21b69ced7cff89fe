package app.matchstats

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

// Lets the item take three grid columns.
object SpacerItem3 : Function1<LazyGridItemSpanScope, GridItemSpan> {
    /**
     * Returns the same span whatever the scope's line size reports.
     */
    override fun invoke(scope: LazyGridItemSpanScope): GridItemSpan {
        return GridItemSpan(3)
    }
}
