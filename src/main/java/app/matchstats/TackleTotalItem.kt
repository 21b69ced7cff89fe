/*
 * Shows the total tackles count in a titled section labelled "Total", with "0" when the tackle
 * total is null.
 */
package app.matchstats

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.norvino.sportvectru.data.models.player.StatisticsItem

class TackleTotalItem(private val item: StatisticsItem) {

    @Composable
    operator fun invoke(
        scope: LazyGridItemScope
    ) {
        val total = item.tackles.total?.toString() ?: "0"
        TitledSection("Total", total)
    }

}
