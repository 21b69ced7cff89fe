/*
 * Shows the player's total shots in a titled section labelled "Total", with "0" when the shots
 * total is null.
 */
package app.matchstats

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.norvino.sportvectru.data.models.player.StatisticsItem

class ShotsTotalItem(private val item: StatisticsItem) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
        val displayValue = item.shots.total?.toString() ?: "0"
        TitledSection("Total", displayValue)
    }
}
