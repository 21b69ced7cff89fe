/*
 * Grid cell titled "Past" that shows passes.total as text, falling back to "0" when passes or
 * total is null.
 */
package app.matchstats

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.norvino.sportvectru.data.models.player.StatisticsItem

private class PassesPastItem(private val statisticsItem: StatisticsItem) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
        val value = statisticsItem.passes?.total?.toString() ?: "0"
        TitledSection(title = "Past", content = value)
    }
}
