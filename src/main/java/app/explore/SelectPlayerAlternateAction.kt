/*
 * Runs the same steps as SelectPlayerAction. It does nothing when skipNavigation is true or no
 * player is set. Otherwise it sets the selection, launches the stats save and issues the same
 * navigation event.
 */
package app.explore

import com.norvino.sportvectru.data.models.player.PlayerResponseItem
import com.norvino.sportvectru.dormain.presentation.viewmodel.AppViewModel
import com.norvino.sportvectru.dormain.presentation.viewmodel.StatisticsViewModel
import app.ui.action.NavigationAction
import app.coroutines.storeStatsToRoomForLocalHistory
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class SelectPlayerAlternateAction(
    val skipNavigation: Boolean,
    val selectedPlayer: PlayerResponseItem?,
    val viewModel: StatisticsViewModel,
    val uiStateEvent: AppViewModel
) : () -> Unit {
    override fun invoke() {
        // Skipping returns before anything else, so the selection stays unchanged.
        if (skipNavigation) return
        val player = selectedPlayer ?: return
        // The selection is written before the save starts and before navigation is requested.
        viewModel.selectedPlayer.value = player
        // The save runs in viewModelScope and stops if that view model is cleared.
        viewModel.viewModelScope.launch { viewModel.storeStatsToRoomForLocalHistory(player) }
        // Navigation is issued as soon as launch returns, not after the continuation finishes.
        uiStateEvent.processEvent(
            NavigationAction.Navigate(
            "home_screen_view_players",
            "home_screen_master",
            false
        )
        )
    }
}
