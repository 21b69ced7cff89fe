/*
 * Renders one lazy-grid cell with the total goals count, also labelled "Total".
 */
package app.matchstats

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.norvino.sportvectru.data.models.player.StatisticsItem

class GoalsTotalItem(val item: StatisticsItem) {
    /**
     * goals is dereferenced without a safe call, so only a null total falls back to "0".
     */
    val content: @Composable LazyGridItemScope.() -> Unit = {
        TitledSection("Total", item.goals.total?.toString() ?: "0")
    }
}
