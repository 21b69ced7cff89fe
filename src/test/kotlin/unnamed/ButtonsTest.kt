package unnamed

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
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

@RunWith(RobolectricTestRunner::class)
class ButtonsTest {
    @get:Rule val rule = createComposeRule()

    @Test fun primaryButtonShowsItsLoadingStateAndIgnoresClicksWhileDisabled() {
        var clicks = 0
        var loading by mutableStateOf(false)
        var enabled by mutableStateOf(true)
        rule.setContent {
            MaterialTheme {
                primaryButton(text = "Claim to Wallet", enabled = enabled, isLoading = loading, onClick = { clicks++ })
            }
        }
        rule.onNodeWithText("Claim to Wallet").performClick()
        assertEquals(1, clicks)

        // Loading: a spinner replaces the label and the button takes no clicks.
        rule.mainClock.autoAdvance = false // the spinner animates for ever
        loading = true
        rule.waitForIdle()
        rule.mainClock.advanceTimeByFrame()
        rule.onNodeWithText("Claim to Wallet").assertDoesNotExist()
        rule.onNode(hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate), useUnmergedTree = true).assertExists()
        rule.onNode(hasClickAction()).assertIsNotEnabled().performClick()

        // Disabled: the label is back, clicks are still ignored.
        loading = false
        enabled = false
        rule.mainClock.autoAdvance = true
        rule.onNodeWithText("Claim to Wallet").assertIsNotEnabled().performClick()
        assertEquals(1, clicks)
    }
}
