/*
 * Shows the player's weight in a titled section, using the fixed string "74kg" when the item, its
 * details or the weight is null.
 */
package app.matchstats

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.norvino.sportvectru.data.models.player.PlayerResponseItem

class WeightItem(private val item: PlayerResponseItem?) {

    @Composable
    operator fun invoke(
        scope: LazyGridItemScope
    ) {
        val weight = item?.playerDetails?.weight ?: "74kg"
        TitledSection("Weight", weight)
    }

}
