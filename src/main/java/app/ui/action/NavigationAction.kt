package app.ui.action

import androidx.compose.ui.graphics.Color

sealed class NavigationAction {

    /**
     * shouldPopup defaults to false, and parent defaults to "home_screen_master".
     */
    data class Navigate(
        val route: String,
        val shouldPopup: Boolean = false,
        val parent: String = "home_screen_master",
    ) : NavigationAction()

    data class showSnackbar(val message: String, val color: Color) : NavigationAction()

    data class NavigateBack(val shouldPopups: Boolean = false) : NavigationAction()
}
