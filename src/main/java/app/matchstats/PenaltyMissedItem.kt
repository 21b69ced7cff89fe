/*
 * Grid cell titled "Missed" that shows the missed penalty count as text, with "0" when penalty or
 * missed is null.
 */
package app.matchstats

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.norvino.sportvectru.data.models.player.StatisticsItem

private class PenaltyMissedItem(private val statisticsItem: StatisticsItem) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
        val value = statisticsItem.penalty?.missed?.toString() ?: "0"
        TitledSection(title = "Missed", content = value)
    }
}
