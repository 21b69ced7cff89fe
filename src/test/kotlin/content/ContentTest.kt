package content

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import app.ui.action.NavigationAction
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
class ContentTest {
    @get:Rule val rule = createAndroidComposeRule<ComponentActivity>()
    private val screens = Screens()
    private val auth = FirebaseAuth.getInstance()
    private val email = "fan${System.nanoTime()}@example.com"

    @After
    fun close() = screens.close()

    private fun snackbar(): String? = (screens.app.sessionState.value as? NavigationAction.ShowSnackbar)?.message

    @Test
    fun sendsThePasswordResetEmail() {
        auth.createUserWithEmailAndPassword(email, "secret1")
        auth.signOut()
        rule.setScreen(screens) { Content() }
        rule.onNodeWithText("Enter your email").performTextReplacement("not-an-email")
        rule.onNodeWithText("Reset password").performClick()
        rule.onNodeWithText("Invalid email address").assertExists()
        assertNull(snackbar())

        rule.onNodeWithText("Enter your email").performTextReplacement("nobody$email")
        rule.onNodeWithText("Reset password").performClick()
        waitFor { snackbar() != null }
        assertEquals(true, snackbar()!!.startsWith("error sending Password reset email"))

        rule.onNodeWithText("Enter your email").performTextReplacement(email)
        rule.onNodeWithText("Reset password").performClick()
        waitFor { snackbar() == "Password reset email sent, check your inbox" }
    }
}
