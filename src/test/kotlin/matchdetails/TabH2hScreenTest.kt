package matchdetails

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performSemanticsAction
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.App

/** The match's H2h tab: the earlier meetings of its two clubs, each opening its match. */
@RunWith(RobolectricTestRunner::class)
class TabH2hScreenTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val app = App(rule)

    @After fun close() = app.close()

    // Barcelona and Real Madrid met in round 10 (1 : 2); that meeting opens its finished match
    @Test fun theMeetingsOfTheTwoClubsOpenTheirMatch() {
        app.start()
        app.click("65'")
        app.see("Second Half")
        rule.onNode(hasText("H2h") and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab))
            .performSemanticsAction(SemanticsActions.OnClick)
        app.click("Regular Season - 10")
        app.see("Match Finished")
        app.see("1 : 2")
    }
}
