package app.standings.ui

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
import testing.setScreen
import testing.waitFor
import app.tagged.TaggedValue

/** The standings table of a league and season: a failed load shows the error, and Retry loads the table. */
@RunWith(RobolectricTestRunner::class)
class StandingsContentTest {
    @get:Rule val rule = createComposeRule()
    private val screens = Screens()

    @After fun close() = screens.close()

    private fun shown(text: String) = rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun aFailedLoadIsRetried() {
        // the view models' own first loads are done, so the failure meets the table's request
        waitFor {
            screens.fixture.liveFixturesState.value is TaggedValue.ValueOnly && screens.fixture.fixturesState.value is TaggedValue.ValueOnly &&
                listOf(screens.liveScore.liveScoresState.value, screens.news.headlinesState.value, screens.videos.videosState.value)
                    .all { it is TaggedValue.ValueOnly }
        }
        screens.statistics
        screens.apis.server.failNext(500, "Internal Server Error")
        rule.setScreen(screens) { StandingsContent(season = 2023, teamId = 39, leagueId = 140) }
        rule.waitUntil(15_000) { shown("Retry") }
        rule.onNodeWithText("Retry").performClick()
        rule.waitUntil(15_000) { shown("Pts") && shown("Real Madrid") }
    }
}
