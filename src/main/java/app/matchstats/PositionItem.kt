/*
 * Grid cell titled "Position" that reads the position from the games block of the first statistics
 * entry; "-" shows when the player or list is null, the list is empty, or any field is null.
 */
package app.matchstats

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.norvino.sportvectru.data.models.player.PlayerResponseItem

private class PositionItem(private val playerResponse: PlayerResponseItem?) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
        val value = playerResponse?.statistics?.getOrNull(0)?.games?.position ?: "-"
        TitledSection(title = "Position", content = value)
    }
}
