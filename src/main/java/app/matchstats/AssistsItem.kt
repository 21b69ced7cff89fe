/*
 * Renders one lazy-grid cell with the assists count taken from the goals statistics.
 */
package app.matchstats

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.norvino.sportvectru.data.models.player.StatisticsItem

class AssistsItem(val item: StatisticsItem) {
    /**
     * goals is dereferenced without a safe call, so only a null assists value falls back to "0".
     */
    val content: @Composable LazyGridItemScope.() -> Unit = {
        TitledSection("Assists", item.goals.assists?.toString() ?: "0")
    }
}
