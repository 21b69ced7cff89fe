/*
 * Renders one lazy-grid cell with the substitutes' out count.
 */
package app.matchstats

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.norvino.sportvectru.data.models.player.StatisticsItem

class OutItem(val item: StatisticsItem) {
    /**
     * A null substitutes block or a null count both display as "0".
     */
    val content: @Composable LazyGridItemScope.() -> Unit = {
        TitledSection("Out", item.substitutes?.out?.toString() ?: "0")
    }
}
