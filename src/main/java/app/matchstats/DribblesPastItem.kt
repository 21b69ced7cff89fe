/*
 * Shows the dribbles-past count in a titled section labelled "Past", with "0" when the dribbles
 * block or the count is null.
 */
package app.matchstats

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.norvino.sportvectru.data.models.player.StatisticsItem

class DribblesPastItem(private val item: StatisticsItem) {

    @Composable
    operator fun invoke(
        scope: LazyGridItemScope
    ) {
        val past = item.dribbles?.past?.toString() ?: "0"
        TitledSection("Past", past)
    }

}
