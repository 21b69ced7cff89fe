package app.standings.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import app.explore.homeLoaded
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.App

/** The standings section at the foot of the home screen. */
@RunWith(RobolectricTestRunner::class)
class StandingsContentTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val app = App(rule)

    @After fun close() = app.close()

    // A failed load of the table shows the error, and Retry loads the table of the trending league
    @Test fun aFailedLoadIsRetried() {
        app.start()
        homeLoaded(app)
        app.apis.server.failNext(500, "Internal Server Error")
        // the section is composed, and asks for its table, when the home list is scrolled down to it
        app.until("the standings section") {
            rule.onAllNodes(isRoot())[0].performTouchInput { swipe(Offset(centerX, height * 0.7f), Offset(centerX, height * 0.2f)) }
            "Standings" in app.shown()
        }
        app.click("Retry")
        app.until("the table") { "Pts|1|Manchester City" in app.shown() }
    }
}
