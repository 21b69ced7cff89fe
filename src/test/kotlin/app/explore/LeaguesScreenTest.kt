package app.explore

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.App

/** The standings screen of the Explore tab. */
@RunWith(RobolectricTestRunner::class)
class LeaguesScreenTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val app = App(rule)

    @After fun close() = app.close()

    private fun chooseLeague(current: String, league: String) {
        app.click(current)
        app.click(league)
    }

    // A failed load offers Retry; then the table of each chosen league, and a season without standings
    @Test fun aFailedLoadIsRetriedThenTheTableOfEachChosenLeagueAndASeasonWithoutStandings() {
        app.start()
        homeLoaded(app)
        app.click("Explore")
        app.apis.server.failNext(500, "Internal Server Error")
        app.click("Standings")
        app.see("No standings to fetch")
        app.click("Retry")
        app.until("the Premier League table") { "Pts|1|Manchester City" in app.shown() }
        // the home and the grid have left (their league names and "La Liga" cards would take the clicks)
        app.until("the earlier screens gone") { "Our Website" !in app.shown() && "Live matches" !in app.shown() }
        chooseLeague("Premier League", "La Liga")
        app.until("the La Liga table") { "Pts|1|Real Madrid" in app.shown() }
        chooseLeague("La Liga", "Ligue 1")
        app.see("No standings to fetch")
    }
}
