package app.matchstats

import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import androidx.core.view.WindowCompat
import app.theme.ColorTokens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.App

/** The player sheet, opened from the top scorers of the Explore tab. */
@RunWith(RobolectricTestRunner::class)
class PlayerBottomSheetTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val app = App(rule)

    @After fun close() = app.close()

    private fun lightStatusBar(): Boolean {
        var light = false
        app.activity { light = WindowCompat.getInsetsController(it.window, it.window.decorView).isAppearanceLightStatusBars }
        return light
    }

    // The top scorers of the trending league; a tap opens the player's sheet, and the status bar follows the sheet
    @Test fun aTopScorerOpensHisSheetWithHisStatisticsAndTheStatusBarFollowsIt() {
        app.start()
        app.click("Explore")
        app.click("Top scorers")
        app.until("the top scorers") { "Goals|1|E. Haaland|Manchester City|27|2|C. Palmer|Chelsea|22" in app.shown() }
        app.click("E. Haaland")
        // his name in the top bar, his league and details above the sheet
        app.until("his sheet") { "E. Haaland|Premier League|Player|E. Haaland|Age|23|Nationality|Norway" in app.shown() }
        app.activity { assertEquals(ColorTokens.statusBar.toArgb(), it.window.statusBarColor) }
        assertEquals(false, lightStatusBar())
        rule.onNodeWithText("Norway").performTouchInput { swipeUp() }
        app.until("the expanded sheet's dark icons") { lightStatusBar() }
        app.until("his minutes") {
            rule.onNode(hasScrollToIndexAction() and hasAnyDescendant(hasText("Games"))).performTouchInput { swipeUp() }
            "Minutes|2552" in app.shown()
        }
    }
}
