/*
 * Grid cell titled "Key" that shows the key passes count as text, or "0" when passes or key is
 * null.
 */
package app.matchstats

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.norvino.sportvectru.data.models.player.StatisticsItem

private class PassesKeyItem(private val statisticsItem: StatisticsItem) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
        val value = statisticsItem.passes?.key?.toString() ?: "0"
        TitledSection(title = "Key", content = value)
    }
}
