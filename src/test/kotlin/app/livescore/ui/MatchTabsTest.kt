package app.livescore.ui

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.lifecycle.viewModelScope
import com.norvino.sportvectru.data.models.livescore.FixtureResponseItem
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.Screens
import testing.awaitValue
import testing.setScreen

/** The match-detail tabs, given the match the fixture view model loads from the local server. */
// A tall screen, so that each tab's list is composed whole.
@Config(qualifiers = "w360dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class MatchTabsTest {
    @get:Rule val rule = createComposeRule()
    private val screens = Screens()

    @After fun close() = screens.close()

    private fun match(id: Int): FixtureResponseItem {
        val model = screens.fixture
        model.viewModelScope.launch { model.getFixture(id, false) }
        return awaitValue { (model.upcomingFixturesState.value.value as FixtureResponseItem?)?.takeIf { it.fixture?.id == id } }
    }

    @Test
    fun detailsStatisticsEventsAndLineupsOfAMatchInPlay() {
        val fixture = match(1036003)
        val tab = mutableIntStateOf(0)
        rule.setScreen(screens) {
            when (tab.intValue) {
                0 -> FixtureDetailsGrid(fixture)
                1 -> StatisticsSection(fixture)
                2 -> MatchEventsSection(fixture)
                else -> LineupContent(fixture)
            }
        }
        // Details: league, stadium, referee and both coaches.
        rule.onNodeWithText("La Liga").assertExists()
        rule.onNodeWithText("Estadi Olímpic Lluís Companys").assertExists()
        rule.onNodeWithText(fixture.fixture?.referee!!).assertExists()
        rule.onNodeWithText("Xavi Hernández").assertExists()
        rule.onNodeWithText("Carlo Ancelotti").assertExists()

        tab.intValue = 1
        rule.onNodeWithText("Barcelona").assertExists()
        rule.onNodeWithText("Shots on Goal").assertExists()

        tab.intValue = 2
        val scorer = fixture.events!!.first().player?.name!!
        assertTrue(rule.onAllNodesWithText(scorer).fetchSemanticsNodes().isNotEmpty())

        // Lineup: the pitch and each side's starting eleven under its header.
        tab.intValue = 3
        rule.onNodeWithText("Barcelona Starting XI").assertExists()
        assertTrue(rule.onAllNodesWithText("M. ter Stegen").fetchSemanticsNodes().isNotEmpty())
    }

    @Test
    fun aMatchNotStartedHasNoStatisticsOrEvents() {
        val fixture = match(awaitValue { (screens.fixture.liveFixturesState.value.value)?.firstOrNull { it.fixture?.status?.matchStatusShort == "NS" } }.fixture?.id!!)
        val tab = mutableIntStateOf(1)
        rule.setScreen(screens) { if (tab.intValue == 1) StatisticsSection(fixture) else MatchEventsSection(fixture) }
        rule.onNodeWithText("No Statistics available", substring = true).assertExists()
        tab.intValue = 2
        rule.onNodeWithText("No Statistics available", substring = true).assertExists()
    }
}
