/*
 * Shows the number of successful dribbles in a titled section, with "0" when the dribbles block or
 * its success count is null.
 */
package app.matchstats

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.norvino.sportvectru.data.models.player.StatisticsItem

class DribbleSuccessItem(private val item: StatisticsItem) {
    @Composable
    operator fun invoke(
        scope: LazyGridItemScope
    ) {
        val success = item.dribbles?.success?.toString() ?: "0"
        TitledSection("Success", success)
    }
}
