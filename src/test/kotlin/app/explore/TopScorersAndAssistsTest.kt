package app.explore

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.ui.test.junit4.createComposeRule
import com.google.accompanist.pager.ExperimentalPagerApi
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.ui.action.NavigationAction
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.Screens
import testing.setScreen

@RunWith(RobolectricTestRunner::class)
class TopScorersAndAssistsTest {
    @get:Rule
    val compose = createComposeRule()
    private val screens = Screens()

    @After
    fun close() = screens.close()

    private fun waitForText(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun topScorersOfTheTrendingLeagueAndATapOpensThePlayer() {
        compose.setScreen(screens) { StatisticsScreen() }
        waitForText("E. Haaland")
        compose.onNodeWithText("E. Haaland").performClick()
        assertEquals("E. Haaland", screens.statistics.selectedPlayer.value?.playerDetails?.name)
        assertEquals(NavigationAction.Navigate("home_screen_view_players"), screens.app.sessionState.value)
    }

    @OptIn(ExperimentalPagerApi::class, ExperimentalMaterial3Api::class)
    @Test
    fun topAssistsShowTheErrorAndRetry() {
        screens.apis.server.failNext(500, "Internal Server Error")
        compose.setStatisticsScreen(screens) { TopAssists() }
        waitForText("Retry")
        compose.onNodeWithText("Retry").performClick()
        waitForText("C. Palmer")
        compose.onNodeWithText("C. Palmer").performClick()
        assertEquals("C. Palmer", screens.statistics.selectedPlayer.value?.playerDetails?.name)
    }
}
