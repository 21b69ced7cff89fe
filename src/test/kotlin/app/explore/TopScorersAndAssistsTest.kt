package app.explore

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.lifecycle.ViewModelProvider
import app.tagged.TaggedValue
import com.norvino.sportvectru.dormain.presentation.viewmodel.FixtureViewModel
import com.norvino.sportvectru.dormain.presentation.viewmodel.LiveScoreViewModel
import com.norvino.sportvectru.dormain.presentation.viewmodel.NewsViewModel
import com.norvino.sportvectru.dormain.presentation.viewmodel.VideosViewModel
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.App

/** Top assists from the Explore tab (top scorers: PlayerBottomSheetTest starts from them). */
@RunWith(RobolectricTestRunner::class)
class TopScorersAndAssistsTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val app = App(rule)

    @After fun close() = app.close()

    // A failed load of the top assists offers Retry, which loads them; a tap opens the player
    @Test fun topAssistsShowTheErrorAndRetry() {
        app.start()
        homeLoaded(app)
        app.click("Explore")
        app.apis.server.failNext(500, "Internal Server Error")
        app.click("Top assists")
        app.click("Retry")
        app.until("the top assists") { "Assists|1|C. Palmer|Chelsea|11|2|M. Salah|Liverpool|10" in app.shown() }
        app.click("C. Palmer")
        app.until("his sheet") { "Nationality|England" in app.shown() }
    }
}

/** Waits until the home screen's first loads are done, so that a failNext meets the next screen's request. */
internal fun homeLoaded(app: App) = app.until("the home's first loads") {
    var done = false
    app.activity {
        val models = ViewModelProvider(it as ComponentActivity)
        val fixtures = models[FixtureViewModel::class.java]
    val news = models[NewsViewModel::class.java]
        done = listOf(fixtures.liveFixturesState.value, fixtures.fixturesState.value, models[LiveScoreViewModel::class.java].liveScoresState.value,
            news.headlinesState.value, news.newsPagesByLeague[0], models[VideosViewModel::class.java].videosState.value).all { s -> s is TaggedValue.ValueOnly }
    }
    done
}
