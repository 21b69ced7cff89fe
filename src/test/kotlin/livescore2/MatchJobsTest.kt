package livescore2

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performSemanticsAction
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.App

/** The match screen's jobs: the heart (favourite), pull to refresh and retry. */
@RunWith(RobolectricTestRunner::class)
class MatchJobsTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val app = App(rule)

    @After fun close() = app.close()

    /** The top bar's buttons right of Back, left to right: the heart (signed in) and share. */
    private fun topBarButtons() = rule.onAllNodes(hasClickAction()).fetchSemanticsNodes()
        .filter { it.boundsInRoot.bottom <= 64f && it.boundsInRoot.width > 0f && it.boundsInRoot.left > 60f }

    private fun clickHeart() {
        app.until("the heart") { topBarButtons().size == 2 }
        val heart = topBarButtons()[0]
        rule.onNode(SemanticsMatcher("heart") { it.id == heart.id }).performSemanticsAction(SemanticsActions.OnClick)
    }

    private fun saved() = FirebaseFirestore.getInstance().collection("users").document(FirebaseAuth.getInstance().currentUser!!.uid)
        .collection("saved_fixtures").document("1036003").get().result.exists()

    // Signed in, the heart saves the match to the user's favourites and, filled, removes it
    @Test fun theHeartAddsTheMatchToFavouritesAndRemovesIt() {
        app.signIn()
        app.start()
        app.click("65'")
        app.see("Second Half")
        clickHeart()
        app.see("Added to Favourites")
        assertTrue(saved())
        clickHeart()
        app.see("Removed from Favourites")
        assertFalse(saved())
    }

    // Pulling the match down reloads it: a failed reload offers Retry, which loads it again
    @Test fun aPullReloadsTheMatchAndAFailedLoadIsRetried() {
        app.start()
        app.click("65'")
        app.see("Second Half")
        // the app's loads are done: the next request is the pull's
        val clients = with(app.apis.container) { listOf(okHttpClient, newsOkHttpClient, videosOkHttpClient).map { it.get().dispatcher } }
        var quietSince = System.currentTimeMillis()
        app.until("the loads done") {
            if (clients.any { it.runningCallsCount() > 0 }) quietSince = System.currentTimeMillis()
            System.currentTimeMillis() - quietSince > 1_000
        }
        app.apis.server.failNext(500, "Internal Server Error")
        rule.onAllNodes(hasScrollAction() and hasAnyDescendant(hasText("Second Half")))[0].performTouchInput { swipeDown() }
        app.click("Retry")
        // the tabs come back in place of the error
        app.see("Estadi Olímpic Lluís Companys")
    }
}
