/*
 * Renders one lazy-grid cell with the shots on value, labelled "OnTarget".
 */
package app.matchstats

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.norvino.sportvectru.data.models.player.StatisticsItem

class OnTargetItem(val item: StatisticsItem) {
    /**
     * shots is dereferenced without a safe call, so only a null on value falls back to "0".
     */
    val content: @Composable LazyGridItemScope.() -> Unit = {
        TitledSection("OnTarget", item.shots.on?.toString() ?: "0")
    }
}
