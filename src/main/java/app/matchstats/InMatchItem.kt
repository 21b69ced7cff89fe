/*
 * Renders one lazy-grid cell with the substitutes' in-match count, labelled "In Match".
 */
package app.matchstats

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.norvino.sportvectru.data.models.player.StatisticsItem

class InMatchItem(val item: StatisticsItem) {
    /**
     * A null substitutes block or a null count both display as "0".
     */
    val content: @Composable LazyGridItemScope.() -> Unit = {
        TitledSection("In Match", item.substitutes?.inMatch?.toString() ?: "0")
    }
}
