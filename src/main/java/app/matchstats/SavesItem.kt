/*
 * Renders one lazy-grid cell with the saves count from the goals statistics.
 */
package app.matchstats

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.norvino.sportvectru.data.models.player.StatisticsItem

class SavesItem(val item: StatisticsItem) {
    /**
     * goals is dereferenced without a safe call, so only a null saves value falls back to "0".
     */
    val content: @Composable LazyGridItemScope.() -> Unit = {
        TitledSection("Saves", item.goals.saves?.toString() ?: "0")
    }
}
