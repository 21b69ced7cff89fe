/*
 * Shows the player's age in a titled section, reading it only when both the item and its player
 * details are present.
 */
package app.matchstats

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.norvino.sportvectru.data.models.player.PlayerResponseItem

class AgeItem(private val item: PlayerResponseItem?) {

    @Composable
    operator fun invoke(
        scope: LazyGridItemScope
    ) {
        val age = item?.let { it.playerDetails?.age }
        TitledSection("Age", age.toString())
    }

}
