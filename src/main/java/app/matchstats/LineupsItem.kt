/*
 * Renders one lazy-grid cell with the games lineups count, labelled "In Lineup".
 */
package app.matchstats

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.norvino.sportvectru.data.models.player.StatisticsItem

class LineupsItem(val item: StatisticsItem) {
    /**
     * A null games block or a null count both display as "0".
     */
    val content: @Composable LazyGridItemScope.() -> Unit = {
        TitledSection("In Lineup", item.games?.lineups?.toString() ?: "0")
    }
}
