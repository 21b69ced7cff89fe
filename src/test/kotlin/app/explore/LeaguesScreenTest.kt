package app.explore

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.Screens

@RunWith(RobolectricTestRunner::class)
class LeaguesScreenTest {
    @get:Rule
    val compose = createComposeRule()
    private val screens = Screens()

    @After
    fun close() = screens.close()

    private fun waitForText(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    private fun chooseLeague(current: String, league: String) {
        compose.onNodeWithText(current).performClick()
        compose.onNodeWithText(league).performClick()
    }

    @Test
    fun aFailedLoadIsRetriedThenTheTableOfEachChosenLeagueAndASeasonWithoutStandings() {
        screens.apis.server.failNext(500, "Internal Server Error")
        compose.setStatisticsScreen(screens) { LeaguesScreen() }
        waitForText("No standings to fetch")
        compose.onNodeWithText("Retry").performClick()
        waitForText("Manchester City")
        chooseLeague("Premier League", "La Liga")
        waitForText("Real Madrid")
        chooseLeague("La Liga", "Ligue 1")
        waitForText("No standings to fetch")
    }
}
