/*
 * Grid cell titled "Saved" that shows the saved penalty count as text, or "0" when penalty or
 * saved is null.
 */
package app.matchstats

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.norvino.sportvectru.data.models.player.StatisticsItem

private class PenaltySavedItem(private val statisticsItem: StatisticsItem) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
        val value = statisticsItem.penalty?.saved?.toString() ?: "0"
        TitledSection(title = "Saved", content = value)
    }
}
