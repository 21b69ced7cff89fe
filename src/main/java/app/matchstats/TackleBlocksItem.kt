/*
 * Shows the tackle blocks count in a titled section labelled "Blocks", with "0" when the blocks
 * value is null.
 */
package app.matchstats

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.norvino.sportvectru.data.models.player.StatisticsItem

class TackleBlocksItem(private val item: StatisticsItem) {

    @Composable
    operator fun invoke(
        scope: LazyGridItemScope
    ) {
        val blocks = item.tackles.blocks?.toString() ?: "0"
        TitledSection("Blocks", blocks)
    }

}
