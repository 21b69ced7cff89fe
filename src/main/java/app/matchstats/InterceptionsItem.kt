/*
 * Shows the interceptions count from the tackles block under the short label "Intercep.", with "0"
 * when the interceptions value is null.
 */
package app.matchstats

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.norvino.sportvectru.data.models.player.StatisticsItem

class InterceptionsItem(private val item: StatisticsItem) {
    @Composable
    operator fun invoke(
        scope: LazyGridItemScope
    ) {
        val intercep = item.tackles.interceptions?.toString() ?: "0"
        TitledSection("Intercep.", intercep)
    }
}
