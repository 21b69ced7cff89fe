/*
 * Callback that asks the app view model to navigate to the forgot-password route, sending the home
 * master route and a false flag with the navigation event.
 */
package app.ui.auth

import app.ui.action.NavigationAction
import com.norvino.sportvectru.dormain.presentation.viewmodel.AppViewModel

class NavigateToForgotPasswordAction(private val viewModel: AppViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.processEvent(
            NavigationAction.Navigate(
                "authentication_forgot_password",
                "home_screen_master",
                false
            )
        )
    }
}
