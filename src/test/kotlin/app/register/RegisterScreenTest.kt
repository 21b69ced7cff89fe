/*
 * Covers both ways into registration: the email form reached through the auth home's Join now, and
 * Google sign-in reached through the login screen's Register now link. Each test starts from the
 * shared openAuth helper and drives the form by its field labels. The Google path answers
 * MainActivity's started sign-in activity with an id token through the activity result registry.
 * Outcomes are checked both on screen and against FirebaseAuth's current user.
 */
package app.register

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import app.ui.auth.iconButtons
import app.ui.auth.openAuth
import app.ui.auth.withActivity
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.App

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the text laid out as drawn, for the tap on its link
class RegisterScreenTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val app = App(rule)
    private val auth = FirebaseAuth.getInstance()
    /**
     * nanoTime makes the address differ on each run, so registering does not meet an account that
     * already holds it.
     */
    private val email = "fan${System.nanoTime()}@example.com"

    @After fun close() = app.close()

    /**
     * Replacing the text rather than appending it lets a field be retyped after its error without
     * clearing it first.
     */
    private fun type(field: String, text: String) = rule.onNodeWithText(field).performTextReplacement(text)

    /**
     * Narrowed to the clickable node reading exactly Register, so a plain text with the same words
     * is not pressed.
     */
    private fun register() = rule.onNode(hasText("Register") and hasClickAction()).performClick()

    // the auth home's Join now: registering after the field checks and the terms, into the Firebase account
    @Test fun registerAfterTheFieldChecksAndTheTerms() {
        openAuth(app, rule, "Join now")
        type("Username", "Fa")
        type("Email", "not-an-email")
        type("Password", "secret1")
        type("Confirm password", "other")
        // With the terms unticked the button is disabled, even though every field holds text.
        rule.onNodeWithText("Register").assertIsNotEnabled()
        // The single toggleable node is the terms checkbox; ticking it lets Register run the field
        // checks.
        rule.onNode(isToggleable()).performClick()
        register()
        // All three errors show after one press, so every field is checked on the same attempt.
        app.see("username length must be at least 3 characters")
        app.see("Invalid email address")
        app.see("Passwords don't match")

        type("Username", "Fan")
        type("Email", email)
        // The password keeps its earlier value; only the confirmation is set to match it.
        type("Confirm password", "secret1")
        register()
        app.see("Successfully logged in")
        assertEquals(email, auth.currentUser!!.email)
        assertEquals("Fan", auth.currentUser!!.displayName)
    }

    // the login screen's Register now: registering with Google's returned token
    @Test fun registerWithGoogle() {
        openAuth(app, rule, "Login")
        // The link is part of a longer text, so the tap lands at 80% of the text's width and half
        // its height. This needs the native graphics mode so the text is laid out as drawn.
        rule.onNodeWithText("Register now", substring = true).performTouchInput { click(percentOffset(0.8f, 0.5f)) }
        // Forgot password? belongs to the login screen, so its absence shows that the register
        // screen has replaced it.
        app.gone("Forgot password?")
        rule.onAllNodes(iconButtons).onLast().performSemanticsAction(SemanticsActions.OnClick)
        app.withActivity { activity, shadow ->
            val started = shadow.nextStartedActivityForResult
            // The started activity must be Google sign-in. Its request code routes the faked
            // result back to the screen's launcher.
            assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", started.intent.action)
            // The id token travels in the idToken extra of the result intent.
            activity.activityResultRegistry.dispatchResult(started.requestCode, Activity.RESULT_OK, Intent().putExtra("idToken", "google-token"))
        }
        app.see("Successfully logged in")
        // Signing in again with the same token must return the very user that is now current,
        // which ties the account to that token.
        assertSame(auth.currentUser, auth.signInWithCredential(GoogleAuthProvider.getCredential("google-token", null)).result.user)
    }
}
