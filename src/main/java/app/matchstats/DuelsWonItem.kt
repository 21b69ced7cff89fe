/*
 * Grid cell titled "Won" that shows the duels won count converted to text, or "0" when duels or
 * won is null.
 */
package app.matchstats

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.norvino.sportvectru.data.models.player.StatisticsItem

private class DuelsWonItem(private val statisticsItem: StatisticsItem) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
        val value = statisticsItem.duels?.won?.toString() ?: "0"
        TitledSection(title = "Won", content = value)
    }
}
