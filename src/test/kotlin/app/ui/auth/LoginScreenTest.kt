package app.ui.auth

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.click
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import app.ui.action.NavigationAction
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.FacebookActivity
import com.facebook.FacebookSdk
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment
import com.google.firebase.auth.FirebaseAuth
import com.norvino.sportvectru.data.models.responses.AuthenticationResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.Screens
import testing.setScreen
import testing.waitFor

/** The icon-only buttons (Facebook, Google): clickable, with neither text nor description. */
val iconButtons: SemanticsMatcher = hasClickAction() and !hasText("", substring = true) and !hasContentDescription("", substring = true)

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LoginScreenTest {
    @get:Rule val rule = createAndroidComposeRule<ComponentActivity>()
    private val screens = Screens()
    private val auth = FirebaseAuth.getInstance().apply { signOut() }
    private val email = "fan${System.nanoTime()}@example.com"

    @After
    fun close() {
        auth.signOut()
        screens.close()
    }

    // the next sign-in result, cleared as the root's loginSnackBar does once shown
    private fun result(): AuthenticationResponse {
        waitFor { screens.app.errorState.value.let { it != null && it !is AuthenticationResponse.Loading } }
        return screens.app.errorState.value!!.also { screens.app.reportError(null) }
    }

    @Test
    fun logInWithEmailAndPasswordAfterTheFieldChecks() {
        auth.createUserWithEmailAndPassword(email, "secret1")
        auth.signOut()
        rule.setScreen(screens) { LoginScreen() }
        rule.onNodeWithText("Enter your email").performTextInput("not-an-email")
        rule.onNodeWithText("Login").assertIsNotEnabled()
        rule.onNodeWithText("Enter your email").performTextClearance()
        rule.onNodeWithText("Enter your email").performTextInput(email)
        rule.onNodeWithText("Login").performClick()
        rule.onNodeWithText("Password must be at least 3 characters").assertExists()

        rule.onNodeWithText("Enter your password").performTextInput("wrong-password")
        rule.onNodeWithText("Login").performClick()
        assertEquals("The password is invalid or the user does not have a password.", result().message)

        rule.onNodeWithText("Enter your password").performTextClearance()
        rule.onNodeWithText("Enter your password").performTextInput("secret1")
        rule.onNodeWithText("Login").performClick()
        waitFor { screens.app.errorState.value is AuthenticationResponse.LoggedIn }
        assertEquals(email, auth.currentUser!!.email)
        assertEquals(NavigationAction.Navigate("home_screen_master", "authentication_master_route", true), screens.app.sessionState.value)
    }

    @Test
    fun logInWithGoogleOrFacebook() {
        rule.setScreen(screens) { LoginScreen() }
        val activity = shadowOf(rule.activity)
        rule.onAllNodes(iconButtons)[1].performClick()
        val request = activity.lastIntentSenderRequest
        rule.activity.activityResultRegistry.dispatchResult(request.requestCode, Activity.RESULT_OK, Intent().putExtra("idToken", "google-$email"))
        assertTrue(result() is AuthenticationResponse.LoggedIn)
        assertEquals(NavigationAction.Navigate("home_screen_master", "authentication_master_route", true), screens.app.sessionState.value)
        auth.signOut()

        rule.onAllNodes(iconButtons)[1].performClick()
        rule.activity.activityResultRegistry.dispatchResult(activity.lastIntentSenderRequest.requestCode, Activity.RESULT_CANCELED, null)
        assertEquals("An unknown error occurred, please try again", result().message)

        while (activity.nextStartedActivityForResult != null) Unit
        rule.onAllNodes(iconButtons)[0].performClick()
        waitFor { activity.peekNextStartedActivityForResult() != null }
        // Facebook's login screen answers with the user's token
        val started = activity.nextStartedActivityForResult
        assertEquals(FacebookActivity::class.java.name, started.intent.component!!.className)
        val loginRequest = started.intent.getBundleExtra(LoginFragment.REQUEST_KEY)!!.getParcelable<LoginClient.Request>(LoginFragment.EXTRA_REQUEST)!!
        val token = AccessToken("facebook-$email", FacebookSdk.getApplicationId(), "user", listOf("email", "public_profile"),
            null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null)
        rule.activity.activityResultRegistry.dispatchResult(started.requestCode, Activity.RESULT_OK,
            Intent().putExtra(LoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(loginRequest, token)))
        assertTrue(result() is AuthenticationResponse.LoggedIn)
        assertTrue(auth.currentUser != null)
    }

    @Test
    fun linksToForgotPasswordAndRegister() {
        rule.setScreen(screens) { LoginScreen() }
        rule.onNodeWithText("Forgot password?").performClick()
        assertEquals("authentication_forgot_password", (screens.app.sessionState.value as NavigationAction.Navigate).route)
        rule.onNodeWithText("Register now", substring = true).performTouchInput { click(percentOffset(0.8f, 0.5f)) }
        assertEquals("authentication_signup", (screens.app.sessionState.value as NavigationAction.Navigate).route)
    }
}
