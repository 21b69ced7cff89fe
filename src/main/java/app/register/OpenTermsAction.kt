/*
 * No-argument callback that sends the view model a Navigate action for "termsandconditions", with
 * "home_screen_master" and false as the other arguments.
 */
package app.register

import app.ui.action.NavigationAction
import com.norvino.sportvectru.dormain.presentation.viewmodel.AppViewModel

private class OpenTermsAction(private val viewModel: AppViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.processEvent(
            NavigationAction.Navigate("termsandconditions", "home_screen_master", false)
        )
    }
}
