package app.blog

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.tagged.TaggedValue
import app.ui.action.NavigationAction
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import testing.Screens
import testing.setScreen

@RunWith(RobolectricTestRunner::class)
class ViewNewsTest {
    @get:Rule val rule = createAndroidComposeRule<ComponentActivity>()
    private val screens = Screens()
    private val auth = FirebaseAuth.getInstance()

    @After fun close() {
        auth.signOut()
        screens.close()
    }

    private fun View.webView(): WebView? =
        this as? WebView ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).webView() } }

    private fun open(slug: String) {
        rule.setScreen(screens) { ViewNews(slug) }
        rule.waitUntil(15_000) { screens.news.selectedItem.value.let { it is TaggedValue.ValueOnly || it is TaggedValue.TagOnly } }
    }

    // The article shows its title and date over its image and its HTML body in the page.
    @Test fun readsAnArticle() {
        open("kubo-real-sociedad-form")
        rule.onNodeWithText("Kubo the spark behind Real Sociedad's run").assertExists()
        val body = shadowOf(rule.activity.window.decorView.webView()).lastLoadDataWithBaseURL.data
        assertTrue(body, body.contains("Kubo"))
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg.startsWith("view_news") })
    }

    // The share action sends the article's address to the chooser.
    @Test fun sharesAnArticle() {
        open("kubo-real-sociedad-form")
        rule.onAllNodes(hasClickAction())[1].performClick() // back, share (signed out: no heart)
        val chooser = shadowOf(rule.activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("www.app.example/kubo-real-sociedad-form", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    // Signed in, the heart saves the article to the user's favourites and, filled, removes it.
    @Test fun savesAndRemovesAFavourite() {
        auth.signOut()
        auth.createUserWithEmailAndPassword("reader${System.nanoTime()}@example.com", "secret1")
        open("kubo-real-sociedad-form")
        val article = screens.news.selectedItem.value.value!![0]
        rule.onAllNodes(hasClickAction())[1].performClick() // back, heart, share
        snackbar { (screens.app.sessionState.value as? NavigationAction.ShowSnackbar)?.message == "Added to Favourites" }
        assertTrue(runBlocking { screens.user.userNewsFavouriteCheck(article).await() })

        rule.onAllNodes(hasClickAction())[1].performClick()
        snackbar { (screens.app.sessionState.value as? NavigationAction.ShowSnackbar)?.message == "Removed from Favourites" }
        rule.waitUntil(15_000) { !runBlocking { screens.user.userNewsFavouriteCheck(article).await() } }
    }

    // The save resumes on the main looper, which waitUntil does not run while the sheets animate.
    private fun snackbar(shown: () -> Boolean) = rule.waitUntil(15_000) { shadowOf(Looper.getMainLooper()).idle(); shown() }

    // An unknown slug ends in the error view, whose retry asks for the article again.
    @Test fun anUnknownSlugOffersARetry() {
        open("no-such-article")
        rule.onNodeWithText("Retry").assertExists()
    }
}
