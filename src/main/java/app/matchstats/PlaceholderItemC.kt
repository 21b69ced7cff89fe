/*
 * Span callback for a lazy grid item; every call returns a span of three columns and ignores the
 * scope.
 */
package app.matchstats

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

private object PlaceholderItemC : (LazyGridItemSpanScope) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope): GridItemSpan = GridItemSpan(3)
}
