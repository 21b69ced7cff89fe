/*
 * Composable grid cell titled "DOB" that shows the player's birth date string unchanged, falling
 * back to the fixed "2022-09-23" when any link in the chain is null.
 */
package app.matchstats

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.norvino.sportvectru.data.models.player.PlayerResponseItem

private class DobItem(private val playerResponse: PlayerResponseItem?) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
        val value = playerResponse?.playerDetails?.birth?.date ?: "2022-09-23"
        TitledSection(title = "DOB", content = value)
    }
}
