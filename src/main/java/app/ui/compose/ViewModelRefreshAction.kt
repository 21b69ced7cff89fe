/*
 * Calling an instance dispatches NavigationAction.NavigateBack(0) to the stored view model's
 * processEvent.
 */
package app.ui.compose

import com.norvino.sportvectru.dormain.presentation.viewmodel.AppViewModel
import app.ui.action.NavigationAction

class ViewModelRefreshAction(
    private val viewModel: AppViewModel
) {

    operator fun invoke() {
        viewModel.processEvent(NavigationAction.NavigateBack(0))
    }
}
