/*
 * Shows how many dribbles the player attempted in a titled section, with "0" when the dribbles
 * block or its attempt count is null.
 */
package app.matchstats

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.norvino.sportvectru.data.models.player.StatisticsItem

class DribbleAttemptsItem(private val item: StatisticsItem) {

    @Composable
    operator fun invoke(
        scope: LazyGridItemScope
    ) {
        val attempt = item.dribbles?.attempts?.toString() ?: "0"
        TitledSection("Attempt", attempt)
    }

}
