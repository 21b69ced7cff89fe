package app.matchstats

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

// Lets the item take three grid columns.
object SpacerItem4 : Function1<LazyGridItemSpanScope, GridItemSpan> {
    /**
     * The scope argument is unused; the result is always three.
     */
    override fun invoke(scope: LazyGridItemSpanScope): GridItemSpan {
        return GridItemSpan(3)
    }
}
