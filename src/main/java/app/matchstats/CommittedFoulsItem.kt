/*
 * Renders one lazy-grid cell with the count of fouls committed, labelled "Committed".
 */
package app.matchstats

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.norvino.sportvectru.data.models.player.StatisticsItem

class CommittedFoulsItem(val item: StatisticsItem) {
    /**
     * A null fouls block or a null count both display as "0".
     */
    val content: @Composable LazyGridItemScope.() -> Unit = {
        TitledSection("Committed", item.fouls?.committed?.toString() ?: "0")
    }
}
