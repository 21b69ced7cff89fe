/*
 * Renders one lazy-grid cell with the minutes value from the games statistics.
 */
package app.matchstats

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.norvino.sportvectru.data.models.player.StatisticsItem

class MinutesItem(val item: StatisticsItem) {
    /**
     * A null games block or a null minutes value both display as "0".
     */
    val content: @Composable LazyGridItemScope.() -> Unit = {
        TitledSection("Minutes", item.games?.minutes?.toString() ?: "0")
    }
}
