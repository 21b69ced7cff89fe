/*
 * Copies a snackbar event's color into shared state, then shows its message for a short duration,
 * suspending until the snackbar is dismissed.
 */
package app.ui.action

import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

suspend fun uiActionsObserver(
    color : MutableState<Color>,
    event: NavigationAction.ShowSnackbar,
    snackbarHostState: SnackbarHostState
) {
    // Set before showing, so the new color is in place for the whole time the snackbar is shown.
    color.value = event.color
    snackbarHostState.showSnackbar(
        message = event.message,
        duration = SnackbarDuration.Short
    )
}
