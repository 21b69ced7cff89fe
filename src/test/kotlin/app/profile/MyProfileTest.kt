/*
 * Drives the profile screen end to end under Robolectric. A user is signed in and given a display
 * name through FirebaseAuth before the app starts, so both the drawer and the profile show that
 * name. The drawer's edit button is found by position among the icon-only buttons. The avatar
 * upload goes through the shared pick helper, which answers the image picker MainActivity started.
 * The resulting photo URL is then checked against the bytes that were written.
 */
package app.profile

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import app.ui.auth.iconButtons
import app.ui.auth.pick
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.UserProfileChangeRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.App
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class MyProfileTest {
    /**
     * The empty rule launches no activity of its own; the test reaches the UI only after
     * app.start.
     */
    @get:Rule val rule = createEmptyComposeRule()
    private val app = App(rule)
    private val auth = FirebaseAuth.getInstance()

    @After fun close() = app.close()

    // the drawer's edit button opens my profile: the user shown, a new avatar uploaded, a password reset requested
    @Test fun showsTheUserChangesTheAvatarAndRequestsAPasswordReset() {
        val email = app.signIn()
        // The name is set before app.start so that the drawer and profile compose with it from the
        // first frame.
        auth.currentUser!!.updateProfile(UserProfileChangeRequest.Builder().setDisplayName("Fan").build())
        app.start()
        app.openDrawer()
        // the edit button beside the user's name, once the drawer (last in the tree) is open
        app.until("the open drawer") { rule.onAllNodes(hasText("Fan")).fetchSemanticsNodes().all { it.boundsInRoot.width > 0f } }
        // Nodes with zero width are laid out but not on screen. The last visible icon-only button
        // is taken as the edit button, because the open drawer comes last in the semantics tree.
        val edit = rule.onAllNodes(iconButtons).fetchSemanticsNodes().last { it.boundsInRoot.width > 0f }
        // Matching by the fetched node's id clicks exactly that node, even if list indexes would
        // shift as the tree changes.
        rule.onNode(SemanticsMatcher("edit button") { it.id == edit.id }).performClick()
        // Sign out vanishing shows that the drawer has given way to the profile screen before its
        // texts are checked.
        app.gone("Sign out")
        app.see("Fan")
        app.see(email)

        // The first icon-only button on the profile screen opens the image picker. Its OnClick is
        // invoked through semantics rather than through a touch.
        rule.onNode(iconButtons).performSemanticsAction(SemanticsActions.OnClick)
        val picture = File(app.context.cacheDir, "me.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        app.pick(picture)
        app.see("Uploaded Successfully")
        val photo = auth.currentUser!!.photoUrl!!
        // The upload is stored under the user's uid with a png suffix, so only the end of the path
        // is compared.
        assertTrue(photo.path!!.endsWith("profile_pic/${auth.currentUser!!.uid}.png"))
        // The URL's path is a readable local file, read back to prove the three picked bytes
        // arrived unchanged.
        assertEquals(listOf<Byte>(1, 2, 3), File(photo.path!!).readBytes().toList())

        app.click("Reset password")
        app.see("Password reset email sent, check your inbox")
    }
}
