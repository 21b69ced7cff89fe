package ui

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.click
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.ui.action.NavigationAction
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.Screens
import testing.setScreen

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AuthHomeScreenTest {
    @get:Rule val rule = createAndroidComposeRule<ComponentActivity>()
    private val screens = Screens()

    @After
    fun close() = screens.close()

    @Test
    fun leadsToLoginSignUpHomeTermsAndPrivacy() {
        rule.setScreen(screens) { AuthHomeScreen() }
        val routes = listOf("Login", "Join now", "Continue as guest", "Terms and conditions", "Privacy Policy").map {
            rule.onNodeWithText(it).performClick()
            (screens.app.sessionState.value as NavigationAction.Navigate).route
        }
        assertEquals(listOf("authentication_login", "authentication_signup", "home_screen_master", "termsandconditions", "privacy_policy"), routes)
    }
}
