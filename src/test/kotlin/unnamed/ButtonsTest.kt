/*
 * Renders primaryButton alone, loading, inside MaterialTheme. Its label must be replaced by an
 * indeterminate progress indicator, and its one clickable node must be disabled, so a click leaves
 * the counter at 0.
 */
package unnamed

import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The primary button while loading (its label, clicks and disabled state are seen in the screen tests from MainActivity). */
@RunWith(RobolectricTestRunner::class)
class ButtonsTest {
    @get:Rule val rule = createComposeRule()

    @Test fun aLoadingPrimaryButtonShowsASpinnerForItsLabelAndTakesNoClicks() {
        var clicks = 0
        rule.mainClock.autoAdvance = false // the spinner animates for ever
        rule.setContent {
            MaterialTheme {
                primaryButton(text = "Claim to Wallet", isLoading = true, onClick = { clicks++ })
            }
        }
        // One frame composes and lays the button out. With auto advance off, the endless animation
        // would otherwise keep the clock from ever going idle.
        rule.mainClock.advanceTimeByFrame()
        rule.onNodeWithText("Claim to Wallet").assertDoesNotExist()
        // useUnmergedTree, since the indicator's semantics are merged into the button's node in
        // the merged tree.
        rule.onNode(hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate), useUnmergedTree = true).assertExists()
        // onNode needs exactly one clickable node. performClick still sends the touch, so the
        // count below checks that the disabled button ignores it.
        rule.onNode(hasClickAction()).assertIsNotEnabled().performClick()
        assertEquals(0, clicks)
    }
}
