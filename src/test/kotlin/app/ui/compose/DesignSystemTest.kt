/*
 * Tests two shared components in isolation: the password field's visibility toggle and the confirm
 * dialog's two buttons. Each test composes the component with local state or counters and then
 * reads the effect of each click.
 */
package app.ui.compose

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.dialog.ConfirmDialog
import app.ui.textfield.PasswordTextField
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The shared components with behaviour; the top bar's back runs in every screen test from MainActivity. */
@RunWith(RobolectricTestRunner::class)
class DesignSystemTest {
    /**
     * Unlike the screen tests, this rule hosts its own activity, so setContent can be called
     * directly.
     */
    @get:Rule val rule = createComposeRule()
    @Test fun passwordFieldShowsItsTextOnlyWhileToggledVisible() {
        rule.setContent {
            // State remembered in the composition lets the field be typed into and recomposed as
            // it would be in the app.
            var password by remember { mutableStateOf("secret") }
            PasswordTextField(text = password, onTextChange = { password = it }, suggestText = "Password")
        }
        // While hidden, the text is not exposed as secret, so no node matches it.
        rule.onNodeWithText("secret").assertDoesNotExist()
        // The toggle's description flips between Show password and Hide password, so each click
        // finds it by its current state.
        rule.onNodeWithContentDescription("Show password").performClick()
        rule.onNodeWithText("secret").assertExists()
        rule.onNodeWithContentDescription("Hide password").performClick()
        rule.onNodeWithText("secret").assertDoesNotExist()
    }

    @Test fun confirmDialogConfirmsThenDismissesAndCancelOnlyDismisses() {
        var confirmed = 0
        var dismissed = 0
        rule.setContent {
            ConfirmDialog(title = "Remove 2 items", text = "Are you sure?", onConfirm = { confirmed++ }, dismiss = { dismissed++ })
        }
        rule.onNodeWithText("Confirm").performClick()
        // Confirm runs both callbacks once, so confirming also closes the dialog.
        assertEquals(1 to 1, confirmed to dismissed)
        rule.onNodeWithText("Cancel").performClick()
        // Cancel adds only a dismissal; the confirm count stays at one.
        assertEquals(1 to 2, confirmed to dismissed)
    }
}
