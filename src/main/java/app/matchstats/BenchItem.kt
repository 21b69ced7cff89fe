/*
 * Renders one lazy-grid cell with the bench count from the substitutes statistics.
 */
package app.matchstats

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.norvino.sportvectru.data.models.player.StatisticsItem

class BenchItem(val item: StatisticsItem) {
    /**
     * A null substitutes block or a null bench value both display as "0".
     */
    val content: @Composable LazyGridItemScope.() -> Unit = {
        TitledSection("Bench", item.substitutes?.bench?.toString() ?: "0")
    }
}
