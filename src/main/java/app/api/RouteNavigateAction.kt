/*
 * Nav-options block that always sets single-top launch and, when inclusive, pops the back stack
 * through the named route without saving state, printing any failure.
 */
package app.api

import androidx.navigation.NavOptionsBuilder

class RouteNavigateAction(
    private val inclusive: Boolean,
    private val navigationHelper: NavigationHelper,
    private val routeName: String
) : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        options.launchSingleTop = true
        if(inclusive) {
            try {
                navigationHelper.navController.popBackStack(routeName, true, false)
            } catch (e: Exception) { e.printStackTrace() }
        }
    }
}
