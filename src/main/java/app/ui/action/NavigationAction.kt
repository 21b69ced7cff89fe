package app.ui.action

import androidx.compose.ui.graphics.Color

sealed class NavigationAction {

    /**
     * parent defaults to "home_screen_master"; inclusive also pops parent itself off the stack.
     */
    data class Navigate(
        val route: String,
        val parent: String = "home_screen_master",
        val inclusive: Boolean = false,
    ) : NavigationAction()

    data class ShowSnackbar(val message: String, val color: Color) : NavigationAction()

    data class NavigateBack(val shouldPopups: Int = 0) : NavigationAction()
}
