package app.matchstats

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

// Lets the item take three grid columns.
object SpacerItem1 : Function1<LazyGridItemSpanScope, GridItemSpan> {
    /**
     * The scope goes unused, so every item gets span three.
     */
    override fun invoke(scope: LazyGridItemSpanScope): GridItemSpan {
        return GridItemSpan(3)
    }
}
