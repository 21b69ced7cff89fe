package dk

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import app.ui.action.NavigationAction
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.Screens
import testing.setScreen
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OnBoardingTest {
    @get:Rule val rule = createAndroidComposeRule<ComponentActivity>()
    private val screens = Screens()

    @After
    fun close() = screens.close()

    @Test
    fun swipeAndContinueThroughThePagesThenFinish() {
        assertFalse(runBlocking { screens.app.appSettings.first() })
        rule.setScreen(screens) { OnBoardingPreview() }
        rule.onNodeWithText("Live scores").assertExists()
        rule.onRoot().performTouchInput { swipeLeft() }
        rule.onNodeWithText("News and videos").assertExists()
        rule.onNodeWithText("Continue").performClick()
        rule.onNodeWithText("Predict and earn").assertExists()
        rule.onNodeWithText("Get started").performClick()
        assertEquals(NavigationAction.Navigate("home_screen_master", "onboarding_master_route", true), screens.app.sessionState.value)
        waitFor { runBlocking { screens.app.appSettings.first() } }
    }
}
