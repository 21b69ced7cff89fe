/*
 * Renders one lazy list entry for the player at an index. The entry is a Column, spaced 10 dp,
 * that may place a banner above a PlayerRow.
 */
package app.explore

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.norvino.sportvectru.data.models.player.PlayerResponseItem
import app.inappreview.showBanner

class PlayerListItemsLambda(
    private val players: List<PlayerResponseItem>,
    private val adSlot: Nothing?,
    private val tab: String,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Throws if index is outside players, so callers must pass indices within the list size.
        val item = players[index]
        Column(
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // A banner precedes every fourth row after the first
            if (index != 0 && index % 4 == 0) {
                // For example, index 4 and index 8 get a banner and index 0 does not. Nothing? can
                // hold only null, so showBanner always gets null here.
                showBanner(adSlot, context = LocalContext.current)
            }
            // isFirst is true for every tab string except exactly "Goals", compared
            // case-sensitively.
            PlayerRow(
                item = item,
                index = index,
                isFirst = tab != "Goals",
            )
        }
    }
}
