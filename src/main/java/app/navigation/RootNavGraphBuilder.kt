/*
 * Defines the root navigation graph that setUpNavGraph hosts: nested graphs for onboarding,
 * authentication and the home area, plus a standalone customization route. Each nested graph is
 * created with the outer builder's navigator provider and filled through addComposableRoute. It is
 * then built and attached to the outer builder. The home graph also holds routes with path
 * arguments, two of which can be opened from deep links.
 */
package app.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavigatorProvider
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import app.navigation.NavGraphSetup.addComposableRoute
import app.navigation2.NavAnimations
import app.navigation2.NavComposables
import app.navigation2.PromoDestinations
import app.navigation2.ScreenDestinations
import app.navigation2.fifthLiveMatchDeepLink
import app.navigation2.fifthNewsDeepLink
import app.navigation2.firstLiveMatchDeepLink
import app.navigation2.firstNewsDeepLink
import app.navigation2.fourthLiveMatchDeepLink
import app.navigation2.fourthNewsDeepLink
import app.navigation2.liveMatchIdArgument
import app.navigation2.newsSlugArgument
import app.navigation2.secondLiveMatchDeepLink
import app.navigation2.secondNewsDeepLink
import app.navigation2.thirdLiveMatchDeepLink
import app.navigation2.thirdNewsDeepLink
import app.navigation2.videoIndexArgument

class RootNavGraphBuilder private constructor() : (NavGraphBuilder) -> Unit {
    companion object {
        /**
         * The single instance passed to AnimatedNavHost; the private constructor prevents others.
         */
        val instance = RootNavGraphBuilder()
    }

    override fun invoke(builder: NavGraphBuilder) {
        builder.apply {
            // Nested graphs reuse the host's provider so that addComposableRoute finds the same
            // ComposeNavigator the host registered.
            val provider: NavigatorProvider = builder.provider
            // This graph's route is the start destination setUpNavGraph picks when the setting is
            // false. Each destination(it) call builds a nested graph and adds it to the root;
            // without it that graph's routes could not be reached.
            NavGraphBuilder(provider = provider, startDestination = "onboarding_home_route", route = "onboarding_master_route").apply {
                addComposableRoute(
                    route = "onboarding_home_route",
                    content = PromoDestinations.promoDestination,
                )
            }
                .also { builder.destination(it) }
            // Four authentication routes; when its route is navigated to, this graph opens on
            // authentication_home_route.
            NavGraphBuilder(provider = provider, startDestination = "authentication_home_route", route = "authentication_master_route").apply {

                addComposableRoute("authentication_home_route", content = NavComposables.navItemOne)
                addComposableRoute("authentication_login", content = NavComposables.navItemTwo)
                addComposableRoute("authentication_signup", content = NavComposables.navItemThree)
                addComposableRoute("authentication_forgot_password", content = NavComposables.navItemFour)
            }.also { builder.destination(it) }

            // Registered directly on the root builder, so customization sits beside the nested
            // graphs rather than inside any of them.
            builder.addComposableRoute("customization", content = NavAnimations.zero)
            // home_screen_master is the start destination chosen when the setting is true, and the
            // graph then opens on home_screen_home.
            NavGraphBuilder(provider = provider, startDestination = "home_screen_home", route = "home_screen_master").apply {
                addComposableRoute("home_screen_home", content = ScreenDestinations.welcomeDestination)
                addComposableRoute(route = "home_screen_livematch", content = ScreenDestinations.sportsDestination)
                // The {id} path segment becomes the id argument, configured by
                // liveMatchIdArgument. A link matching any of the five deep link patterns also
                // opens this destination, with the argument taken from the link.
                addComposableRoute(
                    route = "home_screen_view_livematch/{id}",
                    arguments = listOf(navArgument("id", liveMatchIdArgument)),
                    deepLinks = listOf(
                        navDeepLink(firstLiveMatchDeepLink),
                        navDeepLink(secondLiveMatchDeepLink),
                        navDeepLink(thirdLiveMatchDeepLink),
                        navDeepLink(fourthLiveMatchDeepLink),
                        navDeepLink(fifthLiveMatchDeepLink),
                    ),
                    content = ScreenDestinations.itemByIdDestination,
                )
                // Same pattern as the live match route, keyed by slug and the five news deep
                // links.
                addComposableRoute(
                    route = "home_screen_view_news/{slug}",
                    arguments = listOf(navArgument("slug", newsSlugArgument)),
                    deepLinks = listOf(
                        navDeepLink(firstNewsDeepLink),
                        navDeepLink(secondNewsDeepLink),
                        navDeepLink(thirdNewsDeepLink),
                        navDeepLink(fourthNewsDeepLink),
                        navDeepLink(fifthNewsDeepLink),
                    ),
                    content = ScreenDestinations.slugDestination,
                )
                // The video route takes its index from the path but has no deep links, so it opens
                // only through in-app navigation.
                addComposableRoute(route = "home_screen_view_video/{index}", arguments = listOf(navArgument("index", videoIndexArgument)), content = ScreenDestinations.indexDestination)
                // Route strings and content property names differ in these entries, so look up a
                // screen by its route rather than by the destination property's name.
                addComposableRoute(route = "home_screen_top_scorers", content = ScreenDestinations.profileDestination)
                addComposableRoute(route = "home_screen_top_assists", content = ScreenDestinations.settingsDestination)
                addComposableRoute(route = "home_screen_team_standings", content = ScreenDestinations.searchDestination)
                addComposableRoute(route = "home_screen_search_players", content = ScreenDestinations.favoritesDestination)
                // The remaining routes take no arguments or deep links; navigating to them needs
                // the exact route string.
                addComposableRoute(route = "contact_us", content = ScreenDestinations.contactUsDestination)
                addComposableRoute(route = "termsandconditions", content = ScreenDestinations.termsDestination)
                addComposableRoute(route = "faq", content = ScreenDestinations.faqDestination)
                addComposableRoute(route = "dmca", content = ScreenDestinations.dmcaDestination)
                addComposableRoute(route = "privacy_policy", content = ScreenDestinations.privacyDestination)
                addComposableRoute(route = "about_us", content = ScreenDestinations.aboutDestination)
                addComposableRoute(route = "live_stream", content = ScreenDestinations.liveStreamDestination)
                // Route strings must be unique within this graph; a duplicate would replace the
                // earlier destination with the same id.
                addComposableRoute(route = "saved_news", content = ScreenDestinations.ticketsDestination)
                addComposableRoute(route = "saved_fixture", content = ScreenDestinations.scoresDestination)
                addComposableRoute(route = "my_profile", content = ScreenDestinations.scheduleDestination)
                addComposableRoute(route = "home_screen_view_players", content = ScreenDestinations.teamsDestination)
                addComposableRoute(route = "home_screen_earnings", content = ScreenDestinations.playersDestination)
                addComposableRoute(route = "home_screen_transactions", content = ScreenDestinations.newsDestination)
                addComposableRoute(route = "home_screen_claim_predictions", content = ScreenDestinations.videosDestination)
                addComposableRoute(route = "home_screen_airtime_withdrawal", content = ScreenDestinations.statsDestination)
                addComposableRoute(route = "home_screen_data_withdrawal", content = ScreenDestinations.resultsDestination)
            }.also { builder.destination(it) }
        }
    }
}
