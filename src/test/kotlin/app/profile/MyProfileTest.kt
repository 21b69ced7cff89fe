package app.profile

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.ui.action.NavigationAction
import app.ui.auth.iconButtons
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.UserProfileChangeRequest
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
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MyProfileTest {
    @get:Rule val rule = createAndroidComposeRule<ComponentActivity>()
    private val screens = Screens()
    private val auth = FirebaseAuth.getInstance()
    private val email = "fan${System.nanoTime()}@example.com"

    @After
    fun close() {
        auth.signOut()
        screens.close()
    }

    private fun snackbar(): String? = (screens.app.sessionState.value as? NavigationAction.ShowSnackbar)?.message

    @Test
    fun showsTheUserChangesTheAvatarAndRequestsAPasswordReset() {
        auth.createUserWithEmailAndPassword(email, "secret1")
        auth.currentUser!!.updateProfile(UserProfileChangeRequest.Builder().setDisplayName("Fan").build())
        rule.setScreen(screens) { MyProfile() }
        rule.onNodeWithText("Fan").assertExists()
        rule.onNodeWithText(email).assertExists()

        rule.onNode(iconButtons).performClick()
        val picker = shadowOf(rule.activity).nextStartedActivityForResult
        val picture = File(rule.activity.cacheDir, "me.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        rule.activity.activityResultRegistry.dispatchResult(picker.requestCode, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        rule.waitForIdle()
        assertEquals("Uploaded Successfully", snackbar())
        val photo = auth.currentUser!!.photoUrl!!
        assertTrue(photo.path!!.endsWith("profile_pic/${auth.currentUser!!.uid}.png"))
        assertEquals(listOf<Byte>(1, 2, 3), File(photo.path!!).readBytes().toList())

        rule.onNodeWithText("Reset password").performClick()
        waitFor { snackbar() == "Password reset email sent, check your inbox" }
    }
}
