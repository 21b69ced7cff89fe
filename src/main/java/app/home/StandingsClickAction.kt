package app.home

import com.norvino.sportvectru.dormain.presentation.viewmodel.AppViewModel

import app.ui.action.NavigationAction

// Opens the team standings screen from the home screen.
internal class StandingsClickAction(
    private val appViewModel: AppViewModel,
) : Function0<kotlin.Unit> {
    @Override
    public override fun invoke() {
        // Sends a navigation event from the home master route to standings, always with false.
        appViewModel.processEvent(NavigationAction.Navigate("home_screen_team_standings", "home_screen_master", false))
    }
}
