package matchdetails

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.viewModelScope
import app.ui.action.NavigationAction
import com.norvino.sportvectru.data.models.livescore.FixtureResponseItem
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.Screens
import testing.awaitValue
import testing.setScreen

/** The match's H2h tab: the earlier meetings of its two clubs, each opening its match. */
@RunWith(RobolectricTestRunner::class)
class TabH2hScreenTest {
    @get:Rule val rule = createComposeRule()
    private val screens = Screens()

    @After fun close() = screens.close()

    private fun shown(text: String) = rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun theMeetingsOfTheTwoClubsOpenTheirMatch() {
        val model = screens.fixture
        model.viewModelScope.launch { model.getFixture(1036003, false) }
        val fixture = awaitValue { (model.upcomingFixturesState.value.value as FixtureResponseItem?)?.takeIf { it.fixture?.id == 1036003 } }
        rule.setScreen(screens) { TabH2hScreen(fixture) }
        // Barcelona and Real Madrid met in round 10 and meet now in round 31
        rule.waitUntil(15_000) { shown("Regular Season - 10") && shown("Regular Season - 31") }
        rule.onNodeWithText("Regular Season - 10").performClick()
        assertEquals(NavigationAction.Navigate("home_screen_view_livematch/1036000"), screens.app.sessionState.value)
    }
}
