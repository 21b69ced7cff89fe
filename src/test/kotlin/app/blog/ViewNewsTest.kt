package app.blog

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performSemanticsAction
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import testing.App

/** An article, opened from its card in the News tab. */
@RunWith(RobolectricTestRunner::class)
class ViewNewsTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val app = App(rule)

    @After fun close() = app.close()

    /** The HTML the article's page loaded, if any. */
    private fun page(): String? {
        return app.page()?.lastLoadDataWithBaseURL?.data
    }

    /** Opens the first article of the News tab (Haaland's double) and waits for its body. */
    private fun openArticle() {
        app.start()
        app.click("News")
        app.until("the News screen") { rule.onAllNodesWithText("See more").fetchSemanticsNodes().isEmpty() }
        app.click("Haaland and Foden sink Liverpool at the Etihad")
        app.until("the article's body") { page()?.contains("Erling Haaland opened the scoring") == true }
    }

    /** Clicks the article's share button (the top bar's last), or with 1 the heart before it (signed in only). */
    private fun barButton(fromEnd: Int) {
        // the top bars of the screens below come earlier in the tree
        val bar = rule.onAllNodes(hasClickAction()).fetchSemanticsNodes().filter { it.boundsInRoot.bottom in 1f..60f }
        val id = bar[bar.size - 1 - fromEnd].id
        rule.onNode(SemanticsMatcher("top bar button") { it.id == id }).performSemanticsAction(SemanticsActions.OnClick)
    }

    private fun saved() = FirebaseFirestore.getInstance().collection("users").document(FirebaseAuth.getInstance().currentUser!!.uid)
        .collection("saved_news").get().result.map { it.id }

    // The article's card opens its HTML body in the page and logs its view.
    @Test fun readsAnArticle() {
        openArticle()
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg.startsWith("view_news") && it.msg.contains("haaland-double-sinks-liverpool") })
    }

    // The share action sends the article's address to the chooser.
    @Test fun sharesAnArticle() {
        openArticle()
        barButton(0)
        lateinit var chooser: Intent
        app.activity { chooser = shadowOf(it).nextStartedActivity }
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("www.app.example/haaland-double-sinks-liverpool", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    // Signed in, the heart saves the article to the user's saved news and, filled, removes it.
    @Test fun savesAndRemovesAFavourite() {
        app.signIn()
        openArticle()
        barButton(1)
        app.see("Added to Favourites")
        assertEquals(listOf("haaland-double-sinks-liverpool"), saved())
        barButton(1)
        app.see("Removed from Favourites")
        app.until("the removal") { saved().isEmpty() }
    }

    // A link to an article that no longer exists ends in the error view, which offers a retry.
    @Test fun anUnknownArticleOffersARetry() {
        app.start(data = "https://homepage.example/news/no-such-article")
        app.see("Retry")
    }
}
