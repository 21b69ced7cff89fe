package app.ui.videos

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import app.tagged.TaggedValue
import com.norvino.sportvectru.data.models.videos.VideoResponseItem
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.Screens
import testing.setScreen

@RunWith(RobolectricTestRunner::class)
class VideosHomeTest {
    @get:Rule val rule = createAndroidComposeRule<ComponentActivity>()
    private val screens = Screens()

    @After fun close() = screens.close()

    private fun View.webView(): WebView? =
        this as? WebView ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).webView() } }

    private fun loadedVideos() = rule.waitUntil(15_000) { screens.videos.videosState.value.let { it is TaggedValue.ValueOnly && !it.value.isNullOrEmpty() } }

    // The chosen video's embed plays in the page, under the video's title.
    @Test fun watchesTheChosenVideo() {
        rule.setScreen(screens) { VideosHome(index = 0) }
        loadedVideos()
        rule.onNodeWithText("Highlights").assertExists()
        val embed = shadowOf(rule.activity.window.decorView.webView()).lastLoadData.data
        assertTrue(embed, embed.contains("<iframe src='https://www.scorebat.com/embed/v/"))
    }

    // An entry without videos keeps the screen's own title and loads nothing.
    @Test fun aVideoWithoutEmbedsLoadsNothing() {
        loadedVideos()
        screens.videos.videosState.value = TaggedValue.ValueOnly(listOf(VideoResponseItem(videos = emptyList())))
        rule.setScreen(screens) { VideosHome(index = 0) }
        rule.onNodeWithText("Videos").assertExists()
        assertNull(shadowOf(rule.activity.window.decorView.webView()).lastLoadData)
    }
}
