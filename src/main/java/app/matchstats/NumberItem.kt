/*
 * Renders one lazy-grid cell with the games number value, labelled "Number".
 */
package app.matchstats

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.norvino.sportvectru.data.models.player.StatisticsItem

class NumberItem(val item: StatisticsItem) {
    /**
     * A null games block or a null number both display as "0".
     */
    val content: @Composable LazyGridItemScope.() -> Unit = {
        TitledSection("Number", item.games?.number?.toString() ?: "0")
    }
}
