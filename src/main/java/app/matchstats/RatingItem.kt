/*
 * Grid cell titled "Rating" that shows games.rating without conversion, or "0" when games or
 * rating is null.
 */
package app.matchstats

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.norvino.sportvectru.data.models.player.StatisticsItem

private class RatingItem(private val statisticsItem: StatisticsItem) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
        val value = statisticsItem.games?.rating ?: "0"
        TitledSection(title = "Rating", content = value)
    }
}
