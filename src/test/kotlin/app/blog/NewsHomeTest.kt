package app.blog

import androidx.activity.ComponentActivity
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTouchInput
import androidx.lifecycle.ViewModelProvider
import app.coroutines.ScreenState
import com.norvino.sportvectru.dormain.presentation.viewmodel.NewsViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.App

/** The News tab of the bottom bar: the news of each league, paged. */
@RunWith(RobolectricTestRunner::class)
class NewsHomeTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val app = App(rule)


    @After fun close() = app.close()

    /** The "For You" page's state in MainActivity's news view model. */
    private fun forYou(): ScreenState {
        lateinit var state: ScreenState
        app.activity { state = ViewModelProvider(it as ComponentActivity)[NewsViewModel::class.java].pageStatesByLeague[0] }
        return state
    }

    /** The News tab, once the home screen has left. */
    private fun openNews() {
        app.click("News")
        app.until("the News screen") { shows("Transfers") && !shows("See more") }
    }

    /** The shown page's list of articles (at its top or its end). */
    private fun list() = rule.onAllNodes(hasScrollToIndexAction() and
        hasAnyDescendant(hasText("Haaland", substring = true) or hasText("Palmer named", substring = true))).onLast()

    private fun shows(text: String) = rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    // The first page loads on entry; scrolling to its end asks for the next page, and the empty
    // page after the last one ends the list; a pull reloads it from the first page.
    @Test fun pagesThroughALeaguesNews() {
        app.start()
        openNews()
        app.see("Haaland and Foden sink Liverpool at the Etihad")
        list().performSemanticsAction(SemanticsActions.ScrollToIndex) { it(4) } // the last article
        app.see("Palmer named player of the month")
        app.until("the end of the list") { forYou().endReached }
        assertEquals(5, forYou().items.size)

        list().performSemanticsAction(SemanticsActions.ScrollToIndex) { it(0) }
        app.see("Haaland and Foden sink Liverpool at the Etihad")
        list().performTouchInput { down(topCenter); repeat(20) { moveBy(Offset(0f, 40f)) }; up() }
        app.until("the reload") { !forYou().endReached && forYou().items.size == 5 }
    }

    // A page that failed (offline) offers a retry, which loads it once back online; a league's tab
    // shows that league's news.
    @Test fun retriesAFailedPageAndSwitchesLeague() {
        app.offline()
        app.start()
        openNews()
        app.see("Retry")
        app.online()
        app.click("Retry")
        app.see("Haaland and Foden sink Liverpool at the Etihad")

        app.click("Serie A")
        app.see("Bellingham strikes in stoppage time as Madrid beat Atletico")
    }
}
