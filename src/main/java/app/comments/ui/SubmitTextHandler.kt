/*
 * Turns each submitted string into a ShowSnackbar navigation action, coloured with the
 * surface-variant token, and sends it to the view model's processEvent.
 */
package app.comments.ui

import app.theme.ColorTokens
import app.ui.action.NavigationAction
import com.norvino.sportvectru.dormain.presentation.viewmodel.AppViewModel

class SubmitTextHandler(
    private val viewModel: AppViewModel
) : (String) -> Unit {
    override fun invoke(it: String) {
        viewModel.processEvent(NavigationAction.ShowSnackbar(it,
            ColorTokens.colorSurfaceVariant))
    }
}
