package app.matchstats

import androidx.activity.ComponentActivity
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import androidx.core.view.WindowCompat
import app.tagged.TaggedValue
import app.theme.ColorTokens
import com.norvino.sportvectru.data.models.player.PlayerResponseItem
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

@RunWith(RobolectricTestRunner::class)
class PlayerBottomSheetTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()
    private val screens = Screens()

    @After
    fun close() = screens.close()

    @Suppress("UNCHECKED_CAST")
    @Test
    fun theSheetShowsThePlayersStatisticsAndTheStatusBarFollowsIt() {
        val found = runBlocking { screens.statistics.repository.playerByName(39, "haaland").toList().last() }
        screens.statistics.selectedPlayer.value = ((found as TaggedValue<*>).value as List<PlayerResponseItem>).single()
        compose.setScreen(screens) { PlayerBottomSheet() }
        // The name stands in the top bar, above the sheet and in it; the league above and in it.
        assertEquals(3, compose.onAllNodesWithText("E. Haaland").fetchSemanticsNodes().size)
        assertEquals(2, compose.onAllNodesWithText("Premier League").fetchSemanticsNodes().size)
        compose.onNodeWithText("Norway").assertExists()
        val window = compose.activity.window
        val bars = WindowCompat.getInsetsController(window, window.decorView)
        assertEquals(ColorTokens.statusBar.toArgb(), window.statusBarColor)
        assertEquals(false, bars.isAppearanceLightStatusBars)
        compose.onNodeWithText("Norway").performTouchInput { swipeUp() }
        compose.waitForIdle()
        assertEquals(true, bars.isAppearanceLightStatusBars)
        compose.onNode(hasScrollToIndexAction()).performScrollToNode(hasText("2552"))
        compose.onNodeWithText("Minutes").assertExists()
    }
}
