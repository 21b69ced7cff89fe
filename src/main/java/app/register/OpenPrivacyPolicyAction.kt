/*
 * No-argument callback that sends the view model a Navigate action for "privacy_policy", passing
 * "home_screen_master" and false as the remaining arguments.
 */
package app.register

import app.ui.action.NavigationAction
import com.norvino.sportvectru.dormain.presentation.viewmodel.AppViewModel

private class OpenPrivacyPolicyAction(private val viewModel: AppViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.processEvent(
            NavigationAction.Navigate("privacy_policy", "home_screen_master", false)
        )
    }
}
