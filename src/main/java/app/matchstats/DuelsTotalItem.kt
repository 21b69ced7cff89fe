/*
 * Renders one lazy-grid cell with the total duels count, labelled "Total".
 */
package app.matchstats

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.norvino.sportvectru.data.models.player.StatisticsItem

class DuelsTotalItem(val item: StatisticsItem) {
    /**
     * A null duels block or a null total both display as "0".
     */
    val content: @Composable LazyGridItemScope.() -> Unit = {
        TitledSection("Total", item.duels?.total?.toString() ?: "0")
    }
}
