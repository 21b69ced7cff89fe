/*
 * Click handler that asks AppViewModel to navigate to one match's live-match route; for example,
 * id 42 gives home_screen_view_livematch/42.
 */
package app.home

import app.ui.action.NavigationAction
import com.norvino.sportvectru.data.models.Matchoftheweek
import com.norvino.sportvectru.dormain.presentation.viewmodel.AppViewModel

internal class MatchOfTheWeekClickAction(
    private val matchOfTheWeek: Matchoftheweek,
    private val appViewModel: AppViewModel
) : (() -> Unit) {
    override fun invoke() {
        appViewModel.processEvent(NavigationAction.Navigate("home_screen_view_livematch/${matchOfTheWeek.id}"))
    }
}
