/*
 * Walks the login screen's password reset as a user would, through App. A user is signed up, then
 * signed out, opens Login and taps Forgot password?. The reset field is then tried with a
 * malformed address, an unknown one and the user's own, each answer checked before the next try.
 */
package content

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextReplacement
import app.ui.auth.openAuth
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.App

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ContentTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val app = App(rule)

    @After fun close() = app.close()

    /**
     * Text replacement, not input, so each try starts from an empty field whatever the last one
     * left.
     */
    private fun reset(email: String) {
        rule.onNodeWithText("Enter your email").performTextReplacement(email)
        app.click("Reset password")
    }

    // the login screen's Forgot password?: the reset email sent to a known address only, after the email check
    @Test fun sendsThePasswordResetEmail() {
        val email = app.signIn().also { FirebaseAuth.getInstance().signOut() }
        openAuth(app, rule, "Login")
        app.click("Forgot password?")
        // The password field going away shows the form has switched to reset before anything is
        // typed.
        app.gone("Enter your password")
        reset("not-an-email")
        app.see("Invalid email address")
        // The prefix keeps the address well formed but unregistered, so it passes the local email
        // check and fails only at sending.
        reset("nobody$email")
        app.see("error sending Password reset email")
        reset(email)
        app.see("Password reset email sent, check your inbox")
    }
}
