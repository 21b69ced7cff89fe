/*
 * Renders one lazy-grid cell that passes the "Appearanc." label and the games appearances count to
 * TitledSection.
 */
package app.matchstats

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.norvino.sportvectru.data.models.player.StatisticsItem

class AppearancesItem(val item: StatisticsItem) {
    /**
     * A null games block or a null count both display as "0".
     */
    val content: @Composable LazyGridItemScope.() -> Unit = {
        TitledSection("Appearanc.", item.games?.appearences?.toString() ?: "0")
    }
}
