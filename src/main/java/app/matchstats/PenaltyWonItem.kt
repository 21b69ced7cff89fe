/*
 * Grid cell titled "Won" that shows the penalties won count as text, or "0" when penalty or won is
 * null.
 */
package app.matchstats

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.norvino.sportvectru.data.models.player.StatisticsItem

private class PenaltyWonItem(private val statisticsItem: StatisticsItem) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
        val value = statisticsItem.penalty?.won?.toString() ?: "0"
        TitledSection(title = "Won", content = value)
    }
}
