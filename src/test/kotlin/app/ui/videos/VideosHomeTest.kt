/*
 * Checks that a chosen video reaches the web page that plays it. The list is read straight from
 * MainActivity's VideosViewModel, which tells the test which title to tap and which id its embed
 * must carry. App.page is then polled for the data last loaded into it. The second test seeds the
 * local database with an entry that has no videos and stops the server, so only stored data shows.
 */
package app.ui.videos

import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performSemanticsAction
import androidx.lifecycle.ViewModelProvider
import com.norvino.sportvectru.data.models.videos.VideoResponseItem
import com.norvino.sportvectru.dormain.presentation.viewmodel.VideosViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.App

/** A video, chosen in the Videos tab of the bottom bar. */
@RunWith(RobolectricTestRunner::class)
class VideosHomeTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val app = App(rule)

    @After fun close() = app.close()

    /** The videos as MainActivity's view model holds them. */
    private fun videos(): List<VideoResponseItem> {
        // Set inside the activity callback and read after it. It stays null when no list is held,
        // and orEmpty turns that into an empty list.
        var videos: List<VideoResponseItem>? = null
        // ViewModelProvider on the activity returns the instance the screen already uses, so this
        // reads the live state.
        app.activity { videos = ViewModelProvider(it as ComponentActivity)[VideosViewModel::class.java].videosState.value.value }
        return videos.orEmpty()
    }

    /**
     * True when any node carries the text; used as a poll condition rather than an assertion.
     */
    private fun shows(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    // The chosen card's video (the second) plays in the page.
    @Test fun watchesTheChosenVideo() {
        app.start()
        app.click("Videos")
        // Waits for more than one video and for no See more text, before the second video is
        // chosen.
        app.until("the videos") { videos().size > 1 && !shows("See more") }
        val second = videos()[1]
        // The last scrollable list is scrolled to index 1, so the second card is composed and can
        // be clicked.
        rule.onAllNodes(hasScrollToIndexAction()).onLast().performSemanticsAction(SemanticsActions.ScrollToIndex) { it(1) }
        app.click(second.title!!)
        // The page must embed the first video of the chosen entry, found by its id.
        val embed = "<iframe src='https://www.scorebat.com/embed/v/${second.videos!![0].id}/'"
        app.until("the video's embed") { app.page()?.lastLoadData?.data?.contains(embed) == true }
    }

    // Offline, the stored videos show; an entry without videos opens a page that loads nothing.
    @Test fun aVideoWithoutEmbedsLoadsNothing() {
        // Stored before start, so that with the server stopped the Videos tab can only show this
        // entry.
        runBlocking { app.apis.database.videosDao().insertAll(listOf(VideoResponseItem(videos = emptyList(), title = "Old highlights"))) }
        app.apis.server.stop()
        app.start()
        app.click("Videos")
        app.click("Old highlights")
        app.until("the video's page") { app.page() != null }
        // An entry with no videos opens a page that has had nothing loaded into it.
        assertNull(app.page()!!.lastLoadData)
    }
}
