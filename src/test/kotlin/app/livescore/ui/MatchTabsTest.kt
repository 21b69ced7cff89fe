package app.livescore.ui

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.dp
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.App

/** The match-detail tabs, on the match a card opens. */
// A tall screen, so that the fixtures screen lists a day's matches and each tab's list is composed whole.
@Config(qualifiers = "w360dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class MatchTabsTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val app = App(rule)

    @After fun close() = app.close()

    private fun tab(title: String) = rule.onNode(hasText(title) and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab))
        .performSemanticsAction(SemanticsActions.OnClick)

    /** Runs the app until [text] shows as a whole text (not a part of one, such as a tab's title). */
    private fun seeExactly(text: String) = app.until("\"$text\"") { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** The home and away bars' progress in the row under "Yellow Cards". */
    private fun yellowCardBars(): List<Float> {
        val label = rule.onAllNodesWithText("Yellow Cards").fetchSemanticsNodes().single().positionInRoot.y
        return rule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.ProgressBarRangeInfo)).fetchSemanticsNodes()
            .filter { it.positionInRoot.y > label }.sortedBy { it.positionInRoot.y }.take(2)
            .sortedBy { it.positionInRoot.x }.map { it.config[SemanticsProperties.ProgressBarRangeInfo].current }
    }

    // Details, statistics, events, lineups, the league table and its top scorers and assists of a match in play
    @Test fun theTabsOfAMatchInPlay() {
        app.start()
        app.click("65'")
        listOf("Second Half", "Estadi Olímpic Lluís Companys", "Ricardo de Burgos", "Xavi Hernández", "Carlo Ancelotti").forEach(app::see)
        // each coach's name stands whole inside its 120 dp card, under the club's logo
        app.until("the coaches' names inside their cards") {
            val card = rule.onAllNodesWithText("COACH").fetchSemanticsNodes().first()
            val bottom = card.positionInRoot.y + with(card.layoutInfo.density) { 120.dp.toPx() }
            listOf("Xavi Hernández", "Carlo Ancelotti").map { rule.onAllNodesWithText(it).fetchSemanticsNodes().single() }.all { name ->
                val layout = mutableListOf<TextLayoutResult>().also { name.config[SemanticsActions.GetTextLayoutResult].action!!(it) }.single()
                !layout.didOverflowHeight && name.positionInRoot.y + name.size.height <= bottom
            }
        }
        tab("Stats")
        app.see("Shots on Goal")
        // one yellow card against none: the away bar is full, the home bar empty
        app.until("the yellow cards' bars") { yellowCardBars() == listOf(0f, 1f) }
        // the yellow card of the 39th minute
        tab("Events")
        app.see("A. Rüdiger")
        tab("Lineup")
        app.see("M. ter Stegen")
        tab("Standings")
        seeExactly("Pts")
        tab("Top Scorers")
        seeExactly("Goals")
        app.see("A. Griezmann")
        tab("Top Assists")
        seeExactly("Assists")
    }

    // A match not started (from the fixtures screen) has no statistics or events yet
    @Test fun aMatchNotStartedHasNoStatisticsOrEvents() {
        app.start()
        app.click("Fixtures")
        app.until("today's fixtures") { rule.onAllNodes(hasText("Manchester City") and hasText("Arsenal") and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodes(hasText("Manchester City") and hasText("Arsenal") and hasClickAction())[0].performSemanticsAction(SemanticsActions.OnClick)
        app.see("Not Started")
        tab("Stats")
        app.see("No Statistics available")
        tab("Events")
        app.see("No Events available")
    }
}
