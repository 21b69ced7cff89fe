/*
 * Registers the five dashboard tab routes on a navigation graph builder, each bound to composable
 * content from DashboardDestinations; the single shared instance is passed to AnimatedNavHost as
 * its builder lambda.
 */
package app.navigation

import androidx.navigation.NavGraphBuilder
import app.navigation.NavGraphSetup.addComposableRoute

class DashboardNavGraphBuilder private constructor() : (NavGraphBuilder) -> Unit {
    companion object {
        /**
         * One shared instance; the private constructor keeps callers from creating others.
         */
        val instance = DashboardNavGraphBuilder()
    }

    override fun invoke(builder: NavGraphBuilder) {
        builder.apply {
            addComposableRoute("home_screen_dashboard_aster", content = DashboardDestinations.dashboardDestination)
            addComposableRoute("home_screen_fixtures", content = DashboardDestinations.fixturesDestination)
            addComposableRoute("home_screen_news", content = DashboardDestinations.newsDestination)
            addComposableRoute("home_screen_videos", content = DashboardDestinations.videosDestination)
            addComposableRoute("home_screen_explore", content = DashboardDestinations.exploreDestination)
        }
    }
}
