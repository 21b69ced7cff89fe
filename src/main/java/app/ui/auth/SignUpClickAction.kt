/*
 * Function object that, when invoked, sends a navigation event from the home master route to the
 * sign-up route.
 */
package app.ui.auth

import com.norvino.sportvectru.dormain.presentation.viewmodel.AppViewModel
import app.ui.action.NavigationAction

class SignUpClickAction(
    private val viewModel: AppViewModel
) : () -> Unit {
    override fun invoke() {
        val current = "home_screen_master"
        val target = "authentication_signup"

        viewModel.processEvent(
            NavigationAction.Navigate(
                target,
                current,
                false
            )
        )
    }
}
