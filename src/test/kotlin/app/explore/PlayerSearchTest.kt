package app.explore

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import app.ui.action.NavigationAction
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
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
class PlayerSearchTest {
    @get:Rule
    val compose = createComposeRule()
    private val screens = Screens()

    @After
    fun close() = screens.close()

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun noPlayerFoundThenAChosenPlayerIsKeptInTheHistoryAndOpened() {
        compose.setScreen(screens) { LeagueStatistics() }
        compose.onNode(hasSetTextAction()).performTextInput("sal")
        compose.waitForIdle()
        // The screen opens on the Europa League, where the server has no players.
        assertEquals(false, shown("M. Salah"))
        compose.onNodeWithText("UEFA Europa League").performClick()
        compose.onNodeWithText("Premier League").performClick()
        compose.waitUntil(10_000) { shown("M. Salah") }
        compose.onNodeWithText("M. Salah").performClick()
        assertEquals(NavigationAction.Navigate("home_screen_view_players", "home_screen_master", false), screens.app.sessionState.value)
        assertEquals("M. Salah", screens.statistics.selectedPlayer.value?.playerDetails?.name)
        waitFor { runBlocking { screens.statistics.getSelectedPlayers().toList().single() }.any { it.playerDetails?.name == "M. Salah" } }
    }
}
