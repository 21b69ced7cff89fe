/*
 * Renders one lazy-grid cell that states whether the player was captain.
 */
package app.matchstats

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.norvino.sportvectru.data.models.player.StatisticsItem

class CaptainItem(val item: StatisticsItem) {
    /**
     * Only an explicit true shows "True"; false, a null flag or null games all show "False".
     */
    val content: @Composable LazyGridItemScope.() -> Unit = {
        TitledSection("Captain", if (item.games?.captain == true) "True" else "False")
    }
}
