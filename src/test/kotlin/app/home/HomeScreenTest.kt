package app.home

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.App

/** The home dashboard, MainActivity's first screen: its sections per league tab and pull to refresh. */
// A tall screen, so that today's fixtures show under the live row.
@Config(qualifiers = "w360dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val app = App(rule)


    @After fun close() = app.close()

    private fun shown(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /** The home list (on the compose clock run by itself: scrolls and pulls wait for their frames). */
    private fun list() = rule.onNode(hasScrollToNodeAction() and hasAnyDescendant(hasText("See more"))).also { rule.mainClock.autoAdvance = true }

    // The sections of all leagues (live row, today's and yesterday's fixtures, the trending league's table); a league tab filters them
    @Test
    fun theDashboardOfAllLeaguesAndOfOneLeague() {
        app.start()
        // the live row (Barcelona's match is in its 65th minute) and today's fixtures of every league
        app.see("65'")
        list().performScrollToNode(hasText("Today's fixtures"))
        app.see("Liverpool")
        list().performScrollToNode(hasText("Yesterday's fixtures"))
        app.see("2 : 1")
        list().performScrollToNode(hasText("Standings"))
        // the table of the trending league (the Premier League) of the current season
        app.see("Pts")
        app.see("Manchester City")
        // the league tab: the topmost "La Liga" (the tabs lie above the sections)
        val tops = rule.onAllNodesWithText("La Liga").fetchSemanticsNodes().map { it.boundsInRoot.top }
        rule.onAllNodesWithText("La Liga")[tops.indexOf(tops.min())].performSemanticsAction(SemanticsActions.OnClick)
        app.until("La Liga's page") { shown("Real Sociedad") && !shown("Liverpool") }
    }

    // A pull reloads the sections: with the server down they show their errors; back up, Retry loads today's fixtures again
    @Test
    fun pullingDownReloadsTheSectionsAndRetryLoadsThemAgain() {
        app.start()
        app.see("Liverpool")
        app.offline()
        list().performTouchInput { swipeDown() }
        app.until("the reload's errors") { !shown("Liverpool") }
        app.see("Couldn't get today's fixtures")
        app.online()
        app.click("Retry")
        app.until("today's fixtures") { shown("Liverpool") }
    }
}
