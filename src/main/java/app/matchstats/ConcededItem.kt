/*
 * Renders one lazy-grid cell with the goals-conceded count.
 */
package app.matchstats

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.norvino.sportvectru.data.models.player.StatisticsItem

class ConcededItem(val item: StatisticsItem) {
    /**
     * goals is dereferenced without a safe call, so only a null conceded value falls back to "0".
     */
    val content: @Composable LazyGridItemScope.() -> Unit = {
        TitledSection("Conceded", item.goals.conceded?.toString() ?: "0")
    }
}
