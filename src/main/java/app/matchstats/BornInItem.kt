/*
 * Composable grid cell titled "Born In" that shows the player's birth place, using the fixed text
 * "Rosario" when the player, details, birth or place is null.
 */
package app.matchstats

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.norvino.sportvectru.data.models.player.PlayerResponseItem

private class BornInItem(private val playerResponse: PlayerResponseItem?) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
        val value = playerResponse?.playerDetails?.birth?.place ?: "Rosario"
        TitledSection(title = "Born In", content = value)
    }
}
