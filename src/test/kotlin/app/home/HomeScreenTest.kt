package app.home

import androidx.compose.material3.DrawerValue
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import app.tagged.TaggedValue
import app.ui.action.NavigationAction
import org.junit.Assert.assertEquals
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.bottomnav.LocalDrawerState
import app.bottomnav.LocalHomeNavController
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.Screens
import testing.setScreen

/** The home dashboard: its sections per league tab, "see more" and pull to refresh. */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    @get:Rule val rule = createComposeRule()
    private val screens = Screens()
    private lateinit var homeNav: NavHostController

    @After fun close() = screens.close()

    private fun shown(text: String) = rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    private fun home() = rule.setScreen(screens) {
        homeNav = rememberNavController()
        CompositionLocalProvider(
            LocalHomeNavController provides homeNav,
            LocalDrawerState provides rememberDrawerState(DrawerValue.Closed),
        ) {
            NavHost(homeNav, "home") {
                composable("home") { HomeContent() }
                listOf("home_screen_fixtures", "home_screen_news", "home_screen_videos").forEach { composable(it) {} }
            }
        }
    }

    private fun list() = rule.onNode(hasScrollToNodeAction() and hasAnyDescendant(hasText("See more")))

    @Test
    fun theDashboardOfAllLeaguesAndOfOneLeague() {
        home()
        // the live row (Barcelona's match is in its 65th minute) and today's fixtures of every league
        rule.waitUntil(20_000) { shown("65'") && shown("Today's fixtures") && shown("Liverpool") }
        list().performScrollToNode(hasText("Yesterday's fixtures"))
        rule.waitUntil(20_000) { shown("2 : 1") }
        list().performScrollToNode(hasText("Standings"))
        // the table of the trending league (the Premier League) of the current season
        rule.waitUntil(20_000) { shown("Pts") && shown("Manchester City") }

        rule.onNodeWithText("La Liga").performClick()
        rule.waitUntil(20_000) { shown("Real Sociedad") && !shown("Liverpool") }
    }

    @Test
    fun seeMoreOpensTheSectionsScreens() {
        home()
        rule.waitUntil(20_000) { shown("Today's fixtures") && shown("Liverpool") }
        rule.onAllNodesWithText("See more")[0].performClick()
        assertEquals(NavigationAction.Navigate("home_screen_livematch", "home_screen_master", false), screens.app.sessionState.value)
        rule.onAllNodesWithText("See more")[1].performClick()
        rule.waitForIdle()
        assertEquals("home_screen_fixtures", homeNav.currentDestination?.route)
    }

    @Test
    fun pullingDownReloadsTheSections() {
        home()
        rule.waitUntil(20_000) { shown("Today's fixtures") && shown("Liverpool") }
        val live = screens.liveScore.liveScoresState.value
        list().performTouchInput { swipeDown() }
        rule.waitUntil(20_000) { screens.liveScore.liveScoresState.value !== live && screens.liveScore.liveScoresState.value is TaggedValue.ValueOnly }
        rule.waitUntil(20_000) { shown("Today's fixtures") && shown("Liverpool") }
    }
}
