/*
 * Message action that needs only a color; the text and a timeout of 2000 have defaults.
 */
package app.ui.action

import androidx.compose.ui.graphics.Color

sealed class UiAction {

    data class ShowMessage(
        val color: Color,
        val text: String = "NO INTERNET CONNECTION",
        val timeout: Long = 2000L
    ) : UiAction()
}
