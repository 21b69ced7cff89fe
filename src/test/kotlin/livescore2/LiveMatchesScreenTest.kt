package livescore2

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performScrollToNode
import app.ui.action.NavigationAction
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.Screens
import testing.setScreen
import testing.waitFor
import app.tagged.TaggedValue

/** The live matches screen: the live fixtures by league, the first one included; a tap opens the match. */
@RunWith(RobolectricTestRunner::class)
class LiveMatchesScreenTest {
    @get:Rule val rule = createComposeRule()
    private val screens = Screens()

    @After fun close() = screens.close()

    private fun shown(text: String) = rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun liveFixturesByLeagueAndTheFirstOneOpensItsMatch() {
        rule.setScreen(screens) { LiveMatches() }
        rule.waitUntil(15_000) { shown("Barcelona") && shown("Atletico Madrid") }
        // the league headers: La Liga over its second fixture, then the Premier League's
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Chelsea"))
        rule.onNodeWithText("Premier League").assertExists()
        rule.onNode(hasScrollToNodeAction()).performScrollToIndex(0)
        // the first live fixture is drawn as the big card, whose home label it carries
        rule.onNodeWithText("Home").performClick()
        val route = (screens.app.sessionState.value as NavigationAction.Navigate).route
        assertEquals(true, route.startsWith("home_screen_view_livematch/"))
    }

    @Test
    fun noLiveMatchesShowTheEmptyStateAndRetryLoadsThem() {
        // the first load fails with nothing stored yet: the list is empty
        screens.apis.server.failNext(500, "Internal Server Error")
        waitFor { screens.liveScore.liveScoresState.value.let { it is TaggedValue.ValueOnly && it.value.isNullOrEmpty() } }
        rule.setScreen(screens) { LiveMatches() }
        rule.onNodeWithText("Retry").performClick()
        rule.waitUntil(15_000) { shown("Barcelona") && shown("Atletico Madrid") }
    }
}
