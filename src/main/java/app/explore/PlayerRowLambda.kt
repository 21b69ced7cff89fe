/*
 * Holds a player item, its list index, a selection flag and the statistics view model, and renders
 * them as a PlayerCard when invoked.
 */
package app.explore

import androidx.compose.runtime.Composable
import com.norvino.sportvectru.data.models.player.PlayerResponseItem
import com.norvino.sportvectru.dormain.presentation.viewmodel.StatisticsViewModel

class PlayerRowLambda(
    private val item: PlayerResponseItem,
    private val index: Int,
    private val isSelected: Boolean,
    private val statisticsViewModel: StatisticsViewModel,
) {

    @Composable
    operator fun invoke() {
        PlayerCard(item, index, isSelected, statisticsViewModel)
    }
}
