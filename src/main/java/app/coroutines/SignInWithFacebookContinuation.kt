/*
 * Checks connectivity, then registers a Facebook login callback and starts the login. A failure is
 * reported into errorState. A success starts session sync, marks the user logged in and navigates
 * home. The function returns once login has started, not when it finishes.
 */
package app.coroutines

import androidx.activity.ComponentActivity
import app.auth.FacebookLoginCallback
import app.connectivity.ConnectionState
import app.ui.action.NavigationAction
import com.facebook.CallbackManager
import com.norvino.sportvectru.data.models.responses.AuthenticationResponse
import com.norvino.sportvectru.dormain.presentation.viewmodel.AppViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

/**
 * Starts the Facebook login with read permissions, or reports a missing connection.
 * After a successful login the session is synced in this scope and the app navigates home.
 */
suspend fun CoroutineScope.signInWithFacebookContinuation(viewModel: AppViewModel, activity: ComponentActivity) {
    // first() suspends until authState emits, then checks only that one value.
    if (viewModel.authState.first() == ConnectionState.NoConnection) {
        viewModel.errorState.update { AuthenticationResponse.Error("NO INTERNET CONNECTION") }
    } else {
        val dataSource = viewModel.sessionHolder.source
        // The same new CallbackManager goes to registerCallback and logInWithReadPermissions, so
        // the login result reaches this callback.
        val callbackManager = CallbackManager.Factory.create()
        dataSource.loginManager.registerCallback(
            callbackManager,
            FacebookLoginCallback(dataSource) { result: Boolean, errorMessage: String? ->
                if (!result) {
                    // If errorMessage is null, toString() yields the text "null".
                    viewModel.errorState.update { AuthenticationResponse.Error(errorMessage.toString()) }
                } else {
                    // launchSync runs in a child coroutine of this scope and is not awaited, so
                    // the logged-in state and navigation do not wait for it.
                    async {
                        viewModel.sessionStore.launchSync()
                    }
                    viewModel.errorState.update { AuthenticationResponse.LoggedIn() }
                    viewModel.processEvent(NavigationAction.Navigate("home_screen_master", "authentication_master_route", true))
                }
            }
        )
        dataSource.loginManager.logInWithReadPermissions(activity, callbackManager, listOf("email", "public_profile"))
    }
}
