package app.blog

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import app.bottomnav.LocalHomeNavController
import app.coroutines.ScreenState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.Screens
import testing.setScreen
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class NewsHomeTest {
    @get:Rule val rule = createComposeRule()
    private val screens = Screens()

    @After fun close() = screens.close()

    private val forYou get() = screens.news.pageStatesByLeague[0]

    private fun newsHome() {
        rule.setScreen(screens) { CompositionLocalProvider(LocalHomeNavController provides screens.navController) { NewsHome() } }
    }

    // The first page loads on entry; scrolling to its end asks for the next page, and the empty
    // page after the last one ends the list; a pull reloads it from the first page.
    @Test fun pagesThroughALeaguesNews() {
        newsHome()
        waitFor { forYou.items.size == 5 }
        rule.onNodeWithText("Haaland and Foden sink Liverpool at the Etihad").assertExists()
        val list = rule.onNode(hasScrollToIndexAction())
        list.performScrollToNode(hasText("Palmer named player of the month"))
        waitFor { forYou.endReached }
        assertEquals(5, forYou.items.size)

        list.performScrollToIndex(0)
        list.performTouchInput { down(topCenter); repeat(20) { moveBy(androidx.compose.ui.geometry.Offset(0f, 40f)) }; up() }
        waitFor { !forYou.endReached && forYou.items.size == 5 }
    }

    // A failed page offers a retry that loads it; a league's tab shows that league's news.
    @Test fun retriesAFailedPageAndSwitchesLeague() {
        screens.news.pageStatesByLeague[0] = ScreenState(error = "Couldn't load News") // the first page failed
        newsHome()
        rule.onNodeWithText("Retry").performClick()
        waitFor { forYou.items.size == 5 }
        rule.onNodeWithText("Haaland and Foden sink Liverpool at the Etihad").assertExists()

        rule.onNodeWithText("Serie A").performScrollTo().performClick()
        rule.waitForIdle() // the pager's scroll to the league's page
        waitFor { screens.news.pageStatesByLeague[4].items.size == 6 }
        rule.onNodeWithText("Bellingham strikes in stoppage time as Madrid beat Atletico").assertExists()
    }
}
