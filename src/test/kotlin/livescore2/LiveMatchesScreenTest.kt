package livescore2

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.App

/** The live matches screen, from home's live row "see more": the live fixtures by league, the first one included. */
@RunWith(RobolectricTestRunner::class)
class LiveMatchesScreenTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val app = App(rule)

    @After fun close() = app.close()

    private fun shown(text: String) = rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    private fun liveMatches() {
        app.start()
        app.see("65'")
        app.click("See more")
        app.until("the live matches") { shown("Barcelona") && shown("Atletico Madrid") && !shown("Today's fixtures") }
    }

    /** The vertical list (on the compose clock run by itself: scrolls and pulls wait for their frames). */
    private fun list() = rule.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange) and hasAnyDescendant(hasText("Barcelona")))
        .also { rule.mainClock.autoAdvance = true }

    // The live fixtures by league, the first one drawn as the big card, whose tap opens its match
    @Test
    fun liveFixturesByLeagueAndTheFirstOneOpensItsMatch() {
        liveMatches()
        // the league headers: La Liga over its second fixture, then the Premier League's
        list().performScrollToNode(hasText("Chelsea"))
        rule.onNodeWithText("Premier League").assertExists()
        list().performScrollToIndex(0)
        // the first live fixture (Barcelona's, in its second half) is drawn as the big card, whose home label it carries
        rule.onNodeWithText("Home").performSemanticsAction(SemanticsActions.OnClick)
        app.see("Second Half")
    }

    // With nothing stored, a failed refresh leaves the list empty; Retry loads it
    @Test
    fun noLiveMatchesShowTheEmptyStateAndRetryLoadsThem() {
        liveMatches()
        app.apis.database.openHelper.writableDatabase.execSQL("DELETE FROM livescore")
        app.apis.server.failNext(500, "Internal Server Error")
        list().performTouchInput { swipeDown() }
        app.until("the empty list") { !shown("Barcelona") }
        app.see("No data available")
        app.click("Retry")
        app.until("the live matches") { shown("Barcelona") && shown("Atletico Madrid") }
    }
}
