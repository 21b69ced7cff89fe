package livescore2

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.unit.dp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.App

/** The match screen as its user reaches it: from a match card on home. */
@RunWith(RobolectricTestRunner::class)
class MatchScreenTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val app = App(rule)

    @After fun close() = app.close()

    // The live card on home opens its match (score and state of play); back returns home
    @Test fun aLiveCardOnHomeOpensItsMatch() {
        app.start()
        app.click("65'")
        app.see("1 : 1")
        app.see("Second Half")
        app.back()
        app.until("home again") { rule.onAllNodesWithText("Second Half").fetchSemanticsNodes().isEmpty() }
        app.see("Live matches")
    }

    // Signed out, the top bar offers only share (no heart), which shares the match's link
    @Test fun shareSendsTheMatchLink() {
        app.start()
        app.click("65'")
        app.see("Second Half")
        val buttons = rule.onAllNodes(hasClickAction()).fetchSemanticsNodes()
            .filter { it.boundsInRoot.bottom <= 64f && it.boundsInRoot.width > 0f && it.boundsInRoot.left > 60f }
        assertEquals(1, buttons.size)
        rule.onNode(SemanticsMatcher("share") { it.id == buttons[0].id }).performSemanticsAction(SemanticsActions.OnClick)
        app.activity {
            val chooser = generateSequence { shadowOf(it).nextStartedActivity }.last()
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            @Suppress("DEPRECATION")
            val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals("www.app.example/fixtures/1036003", send.getStringExtra(Intent.EXTRA_TEXT))
        }
    }

    // On a phone's width the clubs' white names stand in the coloured band: the top 120 dp of the match's column
    @Config(qualifiers = "w360dp-h760dp")
    @Test fun theClubsNamesStandInTheBand() {
        app.start()
        app.click("65'")
        app.see("Second Half")
        for (club in listOf("Barcelona", "Real Madrid")) {
            app.until("one $club") { rule.onAllNodesWithText(club).fetchSemanticsNodes().size == 1 }
            val name = rule.onAllNodesWithText(club).fetchSemanticsNodes().single()
            val band = with(name.layoutInfo.density) { 120.dp.toPx() }
            assertTrue(club, name.boundsInRoot.bottom <= name.parent!!.boundsInRoot.top + band)
        }
    }
}
