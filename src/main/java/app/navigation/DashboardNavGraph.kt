/*
 * Hosts the dashboard tab routes in an animated nav host that opens on the dashboard destination
 * and fills its graph from the shared builder instance.
 */
package app.navigation

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.google.accompanist.navigation.animation.AnimatedNavHost

object DashboardNavGraph {
    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    fun setUpDashboardNavGraph(navController: NavHostController) {
        // The start destination must match a route the builder registers, here its first one.
        AnimatedNavHost(
            navController = navController,
            startDestination = "home_screen_dashboard_aster",
            route = "home_screen_root_master",
            builder = DashboardNavGraphBuilder.instance,
        )
    }
}
