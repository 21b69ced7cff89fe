/*
 * Grid cell titled "Accuracy" that shows the passes accuracy through toString, or "0" when the
 * passes block or its accuracy is null.
 */
package app.matchstats

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.norvino.sportvectru.data.models.player.StatisticsItem

private class PassesAccuracyItem(private val statisticsItem: StatisticsItem) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
        val value = statisticsItem.passes?.accuracy?.toString() ?: "0"
        TitledSection(title = "Accuracy", content = value)
    }
}
