package livescore2

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.tagged.TaggedValue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.Screens
import testing.setScreen
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class MatchScreenTest {
    @get:Rule val rule = createComposeRule()
    private val screens = Screens()

    @After fun close() = screens.close()

    private fun shown(text: String) = rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun theMatchWithItsTabs() {
        rule.setScreen(screens) { ViewLiveMatch(1036003) }
        rule.waitUntil(15_000) { shown("Barcelona") && shown("Real Madrid") && shown("Second Half") }
        rule.onNodeWithText("H2h").performScrollTo().performClick()
        // the two clubs' earlier meeting, in round 10
        rule.waitUntil(15_000) { shown("Regular Season - 10") }
        rule.onNodeWithText("Top Assists").performScrollTo().performClick()
        rule.waitUntil(15_000) { shown("Lewandowski") }
    }

    @Test
    fun aMatchThatFailsToLoadIsRetried() {
        // the fixture view model's own first loads are done before the match is asked for
        waitFor { screens.fixture.liveFixturesState.value is TaggedValue.ValueOnly && screens.fixture.fixturesState.value is TaggedValue.ValueOnly }
        screens.apis.server.failNext(500, "Internal Server Error")
        rule.setScreen(screens) { ViewLiveMatch(1036003) }
        rule.waitUntil(15_000) { shown("Retry") }
        rule.onNodeWithText("Retry").performClick()
        rule.waitUntil(15_000) { shown("Real Madrid") && shown("Details") }
    }
}
