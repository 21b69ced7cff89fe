package app.ui.videos

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.tagged.TaggedValue
import app.ui.action.NavigationAction
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.Screens
import testing.setScreen

@RunWith(RobolectricTestRunner::class)
class VideosScreenTest {
    @get:Rule val rule = createComposeRule()
    private val screens = Screens()

    @After fun close() = screens.close()

    private fun videos() = (screens.videos.videosState.value as? TaggedValue.ValueOnly)?.value.orEmpty()

    // The feed's videos show as cards; a card opens its video by its place in the list.
    @Test fun showsTheVideosAndOpensOne() {
        rule.setScreen(screens) { VideosScreen() }
        rule.waitUntil(15_000) { videos().isNotEmpty() }
        rule.onAllNodesWithText(videos()[1].title!!)[0].performClick()
        assertEquals(NavigationAction.Navigate("home_screen_view_video/1"), screens.app.sessionState.value)
    }

    // A load that brought no videos shows a retry, which loads them again.
    @Test fun retriesAnEmptyLoad() {
        rule.waitUntil(15_000) { videos().isNotEmpty() }
        screens.videos.videosState.value = TaggedValue.ValueOnly(emptyList())
        rule.setScreen(screens) { VideosScreen() }
        rule.onNodeWithText("Retry").performClick()
        rule.waitUntil(15_000) { videos().isNotEmpty() }
        rule.onAllNodesWithText(videos()[0].title!!)[0].assertExists()
    }
}
