/*
 * Defines the five bottom tabs and the home screen shell around them. HomeScreen creates one nav
 * controller and one drawer state. It hands the controller to BottomNavigationBar for switching
 * tabs and to the dashboard nav graph for content, and publishes both objects through composition
 * locals. The bar watches the controller's current back-stack entry, so the highlighted tab
 * follows every navigation, whether it starts in the bar or inside the graph.
 */
package app.bottomnav

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.ui.navdrawer.DrawerContent
import app.ui.TextComponents
import app.theme.ColorTokens.colorBackground as DashboardBackground
import app.navigation.DashboardNavGraph.setUpDashboardNavGraph
import com.google.accompanist.navigation.animation.rememberAnimatedNavController
import com.norvino.sportvectru.R

/**
 * An item is highlighted only when a destination in the current hierarchy has exactly this route
 * string. Explore passes the same drawable twice, so its selected state shows only through the
 * tint.
 */
val items = listOf(
    BottomNavItem("Home", R.drawable.bottom_home, R.drawable.bottom_home_filled, route = "home_screen_dashboard_aster"),
    BottomNavItem("Fixtures", R.drawable.bottom_fixtures, R.drawable.bottom_fixtures_filled, route = "home_screen_fixtures"),
    BottomNavItem("News", R.drawable.bottom_news, R.drawable.bottom_news_filled, route = "home_screen_news"),
    BottomNavItem("Videos", R.drawable.bottom_videos, R.drawable.bottom_videos_filled, route = "home_screen_videos"),
    BottomNavItem("Explore", R.drawable.bottom_explore, R.drawable.bottom_explore, route = "home_screen_explore"),
)

@Composable
fun BottomNavigationBar(list: List<BottomNavItem>, navController: NavController) {
    // This is state that changes on each navigation and recomposes the bar. Before the graph has
    // an entry it is null, so no item is selected.
    val navBackStackEntry by navController.currentBackStackEntryAsState()
    val currentDestination = navBackStackEntry?.destination

    // With zero tonal elevation and an indicator colored like the surface, the selection pill
    // blends in, so only the icon and tint mark the selected tab.
    NavigationBar(
        modifier = Modifier.fillMaxWidth(),
        containerColor = MaterialTheme.colorScheme.surface,
        contentColor = MaterialTheme.colorScheme.onBackground,
        tonalElevation = 0.dp
    ) {
        // The hierarchy holds the destination and every parent graph. An item whose route names a
        // nested graph therefore stays selected on any screen inside it. For example, on
        // "home_screen_news" only News matches.
        list.forEach { screen ->
            val selected = currentDestination?.hierarchy?.any { it.route == screen.route } == true

            // navigate pops back to the start destination and launches single-top, so no tap leaves
            // another back-stack entry.
            NavigationBarItem(
                alwaysShowLabel = true,
                icon = {
                    Icon(
                        painterResource(if (selected) screen.iconChecked else screen.icon),
                        contentDescription = null,
                        tint = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onBackground,
                    )
                },
                label = {
                    TextComponents.drawSubtitle(
                        text = screen.name,
                        color = if(selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onBackground
                    )
                },
                selected = selected,
                onClick = {
                    navController.navigate(screen.route) {
                        // The start destination is not popped itself. Tapping News and then Videos
                        // leaves the stack as [start, Videos], and Back from Videos returns to the
                        // start.
                        popUpTo(navController.graph.findStartDestination().id)
                        // Tapping the tab that is already showing reuses the top entry instead of
                        // stacking a second copy of it.
                        launchSingleTop = true
                    }
                },
                colors = NavigationBarItemDefaults.colors(
                    indicatorColor = MaterialTheme.colorScheme.surface
                )
            )
        }
    }
}


/**
 * The opt-in is needed because rememberAnimatedNavController belongs to the experimental animation
 * API.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
fun HomeScreen() {
    // The bar and the nav graph share this one controller, which is what keeps the tab highlight
    // in step with the shown screen.
    val navController = rememberAnimatedNavController()
    // Starts closed. The same instance goes to DrawerContent and to the composition local, so both
    // close and open the same drawer.
    val drawerState = rememberDrawerState(initialValue = DrawerValue.Closed)

    // The drawer wraps the whole Scaffold, so when open it overlays the bottom bar as well.
    ModalNavigationDrawer(
        drawerState = drawerState,
        drawerContent = {
            DrawerContent(drawerState)
        },
        // swipe gestures are only active while the drawer is open
        gesturesEnabled = drawerState.currentValue == DrawerValue.Open
    ) {
        // The bottomBar slot reserves space for the bar, and paddingValues reports how much.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            bottomBar = {
                BottomNavigationBar(items, navController)
            }
        ) { paddingValues ->
            CompositionLocalProvider(LocalHomeNavController provides navController,
                LocalDrawerState provides drawerState
            ) {
                // Only the bottom inset is applied. Content stays clear of the bar, but any top
                // inset from paddingValues is ignored.
                Column(
                    modifier = Modifier
                        .background(DashboardBackground)
                        .padding(bottom = paddingValues.calculateBottomPadding())
                ) {
                    // The graph is set up inside the providers, so every screen it composes can
                    // read LocalHomeNavController and LocalDrawerState.
                    setUpDashboardNavGraph(navController)
                }
            }
        }

    }

}
