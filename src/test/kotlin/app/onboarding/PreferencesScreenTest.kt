package app.onboarding

import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.ui.action.NavigationAction
import com.norvino.sportvectru.MainActivity
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.App

/** Nodes of the page in view (the pager keeps the page before it, left of the screen). */
private val onScreen = SemanticsMatcher("on screen") { it.positionInRoot.x >= 0f }

// The root graph's "customization" route shows it; nothing in the app navigates there, so the test asks the app's view model.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PreferencesScreenTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val app = App(rule)

    @After fun close() = app.close()

    @Test
    fun customizationFavouriteLeagueAndNewsletterPages() {
        app.start()
        app.see("Live matches")
        app.activity { (it as MainActivity).appViewModel.processEvent(NavigationAction.Navigate("customization")) }
        app.see("1/3")
        rule.mainClock.autoAdvance = true
        // skip keeps the customization page, continue moves on
        rule.onNodeWithText("Skip").performClick()
        rule.onNodeWithText("1/3").assertExists()
        rule.onNodeWithText("Continue").performClick()
        rule.onNodeWithText("2/3").assertExists()
        rule.onNodeWithText("FAVOURITE LEAGUE").assertExists()
        rule.onAllNodes(hasClickAction() and !hasText("", substring = true) and onScreen).onFirst().performClick()
        rule.onNode(hasText("Continue") and onScreen).performClick()
        rule.onNodeWithText("3/3").assertExists()
        rule.onNodeWithText("Finish").assertIsNotEnabled()
        rule.onAllNodes(isSelectable()).onFirst().performClick()
        rule.onNodeWithText("Finish").assertIsEnabled()
    }
}
