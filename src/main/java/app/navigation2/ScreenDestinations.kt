/*
 * Maps route content to screen objects: every property is a composable lambda with an
 * AnimatedContentScope receiver, matching the content parameter of Navigation Compose's composable
 * builder, and each forwards its receiver as this plus the back stack entry to the matching
 * screen's invoke operator. Because they are properties of an object, each lambda is built once
 * and the same instance is returned on every read. Most screens draw fixed content; three read
 * route arguments from the entry.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/** Content of each navigation destination, shown for its back stack entry. */
object ScreenDestinations {

    /**
     * Forwards to WelcomeScreen, whose body draws HomeScreen.
     */
    val welcomeDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { navBackStackEntry ->
            WelcomeScreen(this, navBackStackEntry)
        }

    val sportsDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { navBackStackEntry ->
            SportsScreen(this, navBackStackEntry)
        }

    /**
     * Needs an entry whose arguments hold an integer "id"; without an arguments bundle
     * ItemByIdScreen draws nothing, and a missing key yields id 0.
     */
    val itemByIdDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { navBackStackEntry ->
            ItemByIdScreen(this, navBackStackEntry)
        }

    /**
     * Needs a string "slug" argument; if the bundle or the key is absent, SlugScreen draws
     * nothing.
     */
    val slugDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { navBackStackEntry ->
            SlugScreen(this, navBackStackEntry)
        }

    /**
     * Needs an integer "index" argument; a missing key reaches VideosHome as 0, while a missing
     * bundle draws nothing.
     */
    val indexDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { navBackStackEntry ->
            IndexScreen(this, navBackStackEntry)
        }

    /**
     * Like the other properties without arguments, this one only passes the scope and entry
     * through; ProfileScreen draws StatisticsScreen.
     */
    val profileDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { navBackStackEntry ->
            ProfileScreen(this, navBackStackEntry)
        }

    val settingsDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { navBackStackEntry ->
            SettingsScreen(this, navBackStackEntry)
        }

    val searchDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { navBackStackEntry ->
            SearchScreen(this, navBackStackEntry)
        }

    val favoritesDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { navBackStackEntry ->
            FavoritesScreen(this, navBackStackEntry)
        }

    /**
     * This and the six following properties through liveStreamDestination lead to screens that
     * show WebPage with a resource title and a fixed address.
     */
    val contactUsDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { navBackStackEntry ->
            ContactUsScreen(this, navBackStackEntry)
        }

    val termsDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { navBackStackEntry ->
            TermsScreen(this, navBackStackEntry)
        }

    val faqDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { navBackStackEntry ->
            FaqScreen(this, navBackStackEntry)
        }

    val dmcaDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { navBackStackEntry ->
            DmcaScreen(this, navBackStackEntry)
        }

    val privacyDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { navBackStackEntry ->
            PrivacyScreen(this, navBackStackEntry)
        }

    val aboutDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { navBackStackEntry ->
            AboutScreen(this, navBackStackEntry)
        }

    val liveStreamDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { navBackStackEntry ->
            LiveStreamScreen(this, navBackStackEntry)
        }

    val ticketsDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { navBackStackEntry ->
            TicketsScreen(this, navBackStackEntry)
        }

    val scoresDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { navBackStackEntry ->
            ScoresScreen(this, navBackStackEntry)
        }

    val scheduleDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { navBackStackEntry ->
            ScheduleScreen(this, navBackStackEntry)
        }

    val teamsDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { navBackStackEntry ->
            TeamsScreen(this, navBackStackEntry)
        }

    val playersDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { navBackStackEntry ->
            PlayersScreen(this, navBackStackEntry)
        }

    val newsDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { navBackStackEntry ->
            NewsScreen(this, navBackStackEntry)
        }

    val videosDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { navBackStackEntry ->
            VideosScreen(this, navBackStackEntry)
        }

    val statsDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { navBackStackEntry ->
            StatsScreen(this, navBackStackEntry)
        }

    /**
     * ResultsScreen draws DataWithdrawal. A new destination needs a property here plus a screen
     * object with the same invoke signature.
     */
    val resultsDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { navBackStackEntry ->
            ResultsScreen(this, navBackStackEntry)
        }

}
