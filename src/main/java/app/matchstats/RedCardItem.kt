/*
 * Shows the player's red card count in a titled section, with "0" when the cards block or its red
 * count is null.
 */
package app.matchstats

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.norvino.sportvectru.data.models.player.StatisticsItem

class RedCardItem(private val item: StatisticsItem) {

    @Composable
    operator fun invoke(
        scope: LazyGridItemScope
    ) {
        val red = item.cards?.red?.toString() ?: "0"
        TitledSection("Red", red)
    }

}
