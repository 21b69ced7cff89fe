package app.explore

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performTextInput
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.App

/** The player search of the Explore tab, with its history of viewed players (Room). */
@RunWith(RobolectricTestRunner::class)
class PlayerSearchTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val app = App(rule)

    @After fun close() = app.close()

    private fun viewedPlayers() = app.apis.database.openHelper.readableDatabase.query("SELECT playerdetailsname FROM player_view_history")
        .use { c -> List(c.count) { c.moveToNext(); c.getString(0) } }

    // No player found in one league; in another a chosen player is kept in the history and his sheet opens
    @Test fun noPlayerFoundThenAChosenPlayerIsKeptInTheHistoryAndOpened() {
        app.start()
        app.click("Explore")
        app.click("Search players")
        app.until("the search field") { rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(hasSetTextAction()).performTextInput("sal")
        // The screen opens on the Europa League, where the server has no players.
        val end = System.currentTimeMillis() + 2_000
        app.until("two seconds") { System.currentTimeMillis() > end }
        assertEquals(false, "M. Salah" in app.shown())
        app.click("UEFA Europa League")
        app.click("Premier League")
        app.click("M. Salah")
        app.until("his sheet") { "Nationality|Egypt" in app.shown() }
        app.until("the history") { viewedPlayers() == listOf("M. Salah") }
    }
}
