package app.ui.videos

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.App

/** The Videos tab of the bottom bar. */
@RunWith(RobolectricTestRunner::class)
class VideosScreenTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val app = App(rule)

    @After fun close() = app.close()

    private fun shows(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    // A first load that brought no videos (offline) shows a retry, which loads them once back online.
    @Test fun retriesAFailedLoad() {
        app.offline()
        app.start()
        app.click("Videos")
        app.until("the retry") { shows("Retry") && !shows("See more") }
        app.online()
        app.click("Retry")
        app.see("Highlights") // the videos' own titles, under their matches
    }
}
