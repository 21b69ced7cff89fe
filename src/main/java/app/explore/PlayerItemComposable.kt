/*
 * Holds one player's row data so the row can be drawn later by invoking the object, which hands
 * all four values straight to PlayerRow.
 */
package app.explore

import androidx.compose.runtime.Composable
import com.norvino.sportvectru.data.models.player.PlayerResponseItem

class PlayerItemComposable(
    val player: PlayerResponseItem,
    val index: Int,
    val isFirstItem: Boolean,
    val isLastItem: Boolean,
) {
    @Composable
    operator fun invoke() {
        PlayerRow(
            player,
            index,
            isFirstItem,
            isLastItem
        )
    }
}
