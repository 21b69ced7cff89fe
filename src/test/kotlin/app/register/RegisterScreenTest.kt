package app.register

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import app.ui.auth.iconButtons
import com.google.firebase.auth.FirebaseAuth
import com.norvino.sportvectru.data.models.responses.AuthenticationResponse
import org.junit.After
import org.junit.Assert.assertEquals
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

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RegisterScreenTest {
    @get:Rule val rule = createAndroidComposeRule<ComponentActivity>()
    private val screens = Screens()
    private val auth = FirebaseAuth.getInstance().apply { signOut() }
    private val email = "fan${System.nanoTime()}@example.com"

    @After
    fun close() {
        auth.signOut()
        screens.close()
    }

    private fun type(field: String, text: String) = rule.onNodeWithText(field).performTextReplacement(text)

    @Test
    fun registerAfterTheFieldChecksAndTheTerms() {
        rule.setScreen(screens) { RegisterScreen() }
        type("Username", "Fa")
        type("Email", "not-an-email")
        type("Password", "secret1")
        type("Confirm password", "other")
        rule.onNodeWithText("Register").assertIsNotEnabled()
        rule.onNode(isToggleable()).performClick()
        rule.onNodeWithText("Register").performClick()
        rule.onNodeWithText("username length must be at least 3 characters").assertExists()
        rule.onNodeWithText("Invalid email address").assertExists()
        rule.onNodeWithText("Passwords don't match").assertExists()

        type("Username", "Fan")
        type("Email", email)
        type("Confirm password", "secret1")
        rule.onNodeWithText("Register").performClick()
        waitFor { screens.app.errorState.value is AuthenticationResponse.LoggedIn }
        assertEquals(email, auth.currentUser!!.email)
        assertEquals("Fan", screens.app.getCurrentUser()!!.username)
    }

    @Test
    fun registerWithGoogle() {
        rule.setScreen(screens) { RegisterScreen() }
        rule.onAllNodes(iconButtons).onLast().performClick()
        val started = shadowOf(rule.activity).nextStartedActivityForResult
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", started.intent.action)
        rule.activity.activityResultRegistry.dispatchResult(started.requestCode, Activity.RESULT_OK, Intent().putExtra("idToken", "google-$email"))
        waitFor { screens.app.errorState.value is AuthenticationResponse.LoggedIn }
    }
}
