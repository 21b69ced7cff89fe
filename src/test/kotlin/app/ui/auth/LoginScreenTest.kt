/*
 * Holds the shared auth-screen helpers and the login tests. iconButtons picks the buttons that
 * carry only an icon. openAuth walks from a fresh start through the drawer to one auth screen.
 * withActivity and pick reach MainActivity so a test can answer the activities it started through
 * the result registry, in place of the real Google, Facebook or picker screens. Each login test
 * then types, taps, and checks both the messages shown and FirebaseAuth's current user.
 */
package app.ui.auth

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.FacebookActivity
import com.facebook.FacebookSdk
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowActivity
import testing.App
import java.io.File

/** The icon-only buttons (Facebook, Google): clickable, with neither text nor description. */
val iconButtons: SemanticsMatcher = hasClickAction() and !hasText("", substring = true) and !hasContentDescription("", substring = true)

/** Signed out: home, its drawer's Sign In, then the auth home's [button] (Login or Join now): its screen alone, home and the auth home gone. */
fun openAuth(app: App, rule: ComposeTestRule, button: String) {
    // Callers arrive signed out, which is why the email test signs out right after app.signIn.
    app.start()
    app.openDrawer()
    app.click("Sign In")
    app.click(button)
    // Texts from home and from the auth home must both be gone, so the chosen screen has replaced
    // them rather than sitting over a page that is still shown.
    listOf("Live matches", "Welcome to Sportvectru").forEach { app.gone(it) }
}

/** Runs [block] with MainActivity (its shadow's started activities and its result registry). */
fun App.withActivity(block: (ComponentActivity, ShadowActivity) -> Unit) = activity { block(it as ComponentActivity, shadowOf(it)) }

/** Picks [file] in the picker that MainActivity started last. */
fun App.pick(file: File) = withActivity { activity, shadow ->
    activity.activityResultRegistry.dispatchResult(shadow.nextStartedActivityForResult.requestCode, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
}

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class LoginScreenTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val app = App(rule)
    private val auth = FirebaseAuth.getInstance()

    @After fun close() = app.close()

    private fun type(field: String, text: String) = rule.onNodeWithText(field).performTextReplacement(text)

    // email login: the fields checked first, a wrong password refused, then the user logged in and home
    @Test fun logInWithEmailAndPasswordAfterTheFieldChecks() {
        // app.signIn leaves an account whose password is typed below as secret1. Signing out lets
        // the auth screens be reached from the drawer.
        val email = app.signIn().also { auth.signOut() }
        openAuth(app, rule, "Login")
        // Appending works here because the field starts empty; later steps replace its text
        // instead.
        rule.onNodeWithText("Enter your email").performTextInput("not-an-email")
        // An invalid email keeps Login disabled before any password is typed.
        rule.onNodeWithText("Login").assertIsNotEnabled()
        type("Enter your email", email)
        // With a valid email and no password the click goes through, and the password length check
        // reports.
        app.click("Login")
        app.see("Password must be at least 3 characters")
        type("Enter your password", "wrong-password")
        app.click("Login")
        // This message comes back from the sign-in attempt itself, since the password now passes
        // the length check.
        app.see("The password is invalid or the user does not have a password.")
        type("Enter your password", "secret1")
        app.click("Login")
        app.see("Successfully logged in")
        // Home's text shows that a successful login returns home.
        app.see("Live matches")
        assertEquals(email, auth.currentUser!!.email)
    }

    // Google login: a cancelled sign-in is refused with a message, a returned token logs in and goes home
    @Test fun logInWithGoogle() {
        openAuth(app, rule, "Login")
        // On the login screen, index 1 of the icon-only buttons is Google and index 0 is Facebook,
        // as the Facebook test uses.
        val google = rule.onAllNodes(iconButtons)[1]
        google.performSemanticsAction(SemanticsActions.OnClick)
        // Google sign-in here is launched through an IntentSender, so the request code comes from
        // lastIntentSenderRequest, unlike on the register screen.
        app.withActivity { activity, shadow -> activity.activityResultRegistry.dispatchResult(shadow.lastIntentSenderRequest.requestCode, Activity.RESULT_CANCELED, null) }
        app.see("An unknown error occurred, please try again")
        // After the cancel, the same button starts a fresh request, which is answered below with a
        // token.
        google.performSemanticsAction(SemanticsActions.OnClick)
        app.withActivity { activity, shadow ->
            activity.activityResultRegistry.dispatchResult(shadow.lastIntentSenderRequest.requestCode, Activity.RESULT_OK, Intent().putExtra("idToken", "google-token"))
        }
        app.see("Successfully logged in")
        app.see("Live matches")
        // the user of that Google token
        assertSame(auth.currentUser, auth.signInWithCredential(GoogleAuthProvider.getCredential("google-token", null)).result.user)
    }

    // Facebook login: Facebook's login screen answers with the user's token, which logs the user in
    @Test fun logInWithFacebook() {
        openAuth(app, rule, "Login")
        // Drains the activities started so far, so the loop below sees only the one the Facebook
        // button starts.
        app.withActivity { _, shadow -> while (shadow.nextStartedActivityForResult != null) Unit }
        rule.onAllNodes(iconButtons)[0].performSemanticsAction(SemanticsActions.OnClick)
        var started: ShadowActivity.IntentForResult? = null
        // The start is polled for, because it need not have happened yet when the click returns.
        app.until("Facebook's login screen") { app.withActivity { _, shadow -> started = shadow.nextStartedActivityForResult }; started != null }
        assertEquals(FacebookActivity::class.java.name, started!!.intent.component!!.className)
        // The SDK's own login request is read back from the intent, so the faked result can refer
        // to it.
        val request = started!!.intent.getBundleExtra(LoginFragment.REQUEST_KEY)!!.getParcelable<LoginClient.Request>(LoginFragment.EXTRA_REQUEST)!!
        // Built with the SDK's application id and the email and public_profile permissions. Its
        // token string is the one that must later map to the signed-in user.
        val token = AccessToken("facebook-token", FacebookSdk.getApplicationId(), "user", listOf("email", "public_profile"),
            null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null)
        app.withActivity { activity, _ ->
            activity.activityResultRegistry.dispatchResult(started!!.requestCode, Activity.RESULT_OK,
                Intent().putExtra(LoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(request, token)))
        }
        app.see("Successfully logged in")
        // The Facebook credential of the same token must resolve to the current user.
        assertSame(auth.currentUser, auth.signInWithCredential(FacebookAuthProvider.getCredential("facebook-token")).result.user)
    }
}
