/*
 * Runs an email and password sign-in through AppViewModel. It first publishes a Loading state,
 * then stops with a no-connection error when the connection state reads NoConnection or Unknown.
 * Otherwise it passes the credentials to the session source's login callback, which either
 * publishes the error text or starts a sync, marks the user logged in and navigates home.
 */
package app.coroutines

import com.norvino.sportvectru.data.models.responses.AuthenticationResponse
import com.norvino.sportvectru.dormain.presentation.viewmodel.AppViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.ui.action.NavigationAction
import app.connectivity.ConnectionState

class AppLoginJob(
    private val viewModel: AppViewModel,
    private val email: String,
    private val password: String
) {

    /**
     * Declared as a CoroutineScope extension so the success callback can launch the sync in the
     * caller's scope, which means a scope receiver must be in context to call it.
     */
    suspend fun CoroutineScope.run() {
        viewModel.errorState.emit(AuthenticationResponse.Loading())
        when {
            viewModel.authState.first() == ConnectionState.NoConnection
                    || viewModel.authState.first() == ConnectionState.Unknown -> {
                viewModel.errorState.update { AuthenticationResponse.Error("NO INTERNET CONNECTION") }
                return
            }

            else -> Unit
        }

        viewModel.sessionHolder.source.login(email, password) { message, error ->
            if (!message) {
                viewModel.errorState.update {
                    AuthenticationResponse.Error(error.toString())
                }
            } else {
                // The sync gets its own coroutine, so LoggedIn and the navigation event go out
                // without waiting for the sync to finish.
                launch { viewModel.sessionStore.launchSync() }
                viewModel.errorState.update { AuthenticationResponse.LoggedIn() }
                viewModel.processEvent(
                    NavigationAction.Navigate(
                        "home_screen_master",
                        "authentication_master_route",
                        true
                    )
                )
            }
        }
    }
}
