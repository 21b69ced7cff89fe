/*
 * Shows the player's yellow card count in a titled section, with "0" when the cards block or its
 * yellow count is null.
 */
package app.matchstats

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.norvino.sportvectru.data.models.player.StatisticsItem

class YellowCardItem(private val item: StatisticsItem) {

    @Composable
    operator fun invoke(
        scope: LazyGridItemScope
    ) {
        val yellow = item.cards?.yellow?.toString() ?: "0"
        TitledSection("Yellow", yellow)
    }

}
