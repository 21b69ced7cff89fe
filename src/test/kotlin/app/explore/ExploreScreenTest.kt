package app.explore

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.App

/** The Explore tab of the bottom bar; its statistics tiles start the tests of their screens in this package. */
@RunWith(RobolectricTestRunner::class)
class ExploreScreenTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val app = App(rule)

    @After fun close() = app.close()

    private fun webViews(view: View): List<WebView> =
        if (view is WebView) listOf(view) else (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { webViews(g.getChildAt(it)) } } ?: emptyList()

    // The live stream tile opens its web page; "Our Website" opens the site in the browser
    @Test fun theLiveStreamTileOpensItsPageAndOurWebsiteTheBrowser() {
        app.start()
        app.click("Explore")
        app.click("Live stream")
        var url: String? = null
        app.until("the live stream page") { app.activity { url = webViews(it.window.decorView).singleOrNull()?.let { w -> shadowOf(w).lastLoadedUrl } }; url != null }
        assertEquals("https://homepage.example/live-stream-for-free/", url)
        app.back()
        app.click("Our Website")
        app.activity {
            val intent = shadowOf(it).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW to "https://website.example", intent.action to intent.dataString)
        }
    }
}
