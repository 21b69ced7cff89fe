/*
 * Shows the player's height in a titled section, using the fixed string "160cm" when the item, its
 * details or the height is null.
 */
package app.matchstats

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.norvino.sportvectru.data.models.player.PlayerResponseItem

class HeightItem(private val item: PlayerResponseItem?) {

    @Composable
    operator fun invoke(
        scope: LazyGridItemScope
    ) {
        val height = item?.playerDetails?.height ?: "160cm"
        TitledSection("Height", height)
    }

}
