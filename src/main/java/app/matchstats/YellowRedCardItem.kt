/*
 * Shows the yellowred card count in a titled section labelled "YellowRed", with "0" when the cards
 * block or that count is null.
 */
package app.matchstats

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.norvino.sportvectru.data.models.player.StatisticsItem

class YellowRedCardItem(private val item: StatisticsItem) {

    @Composable
    operator fun invoke(
        scope: LazyGridItemScope
    ) {
        val yellowRed = item.cards?.yellowred?.toString() ?: "0"
        TitledSection("YellowRed", yellowRed)
    }

}
