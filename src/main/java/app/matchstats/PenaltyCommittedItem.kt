/*
 * Grid cell titled "Committed" that shows the penalty commited field as text; "0" appears when
 * penalty or that field is null.
 */
package app.matchstats

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.norvino.sportvectru.data.models.player.StatisticsItem

private class PenaltyCommittedItem(private val statisticsItem: StatisticsItem) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
        val value = statisticsItem.penalty?.commited?.toString() ?: "0"
        TitledSection(title = "Committed", content = value)
    }
}
