/*
 * Signs up a user and reports progress through viewModel.errorState as Loading, then Error or
 * LoggedIn; the sign-up runs only if the first authState value read is not NoConnection.
 */
package app.coroutines

import com.norvino.sportvectru.data.models.responses.AuthenticationResponse
import com.norvino.sportvectru.dormain.presentation.viewmodel.AppViewModel
import app.connectivity.ConnectionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/*
*  Create Account coroutine
*
* @param userName user email
* @param password password
* @param context user context
* */
suspend fun CoroutineScope.createAccount(
    viewModel: AppViewModel,
    userName: String,
    password: String,
    context: String
) {
    // Loading is set before the connection check, so the UI shows progress even when the call ends
    // at once with an error.
    viewModel.errorState.update {
        AuthenticationResponse.Loading()
    }

    // first() suspends until authState emits a value and takes only that snapshot.
    val connectionStatus = viewModel.authState.first()
    if (connectionStatus == ConnectionState.NoConnection){
        viewModel.errorState.update {
            AuthenticationResponse.Error("NO INTERNET CONNECTION")
        }
    }else{
        //authenticate, create account
        viewModel.sessionHolder.source
            .signUp(userName,password,context)
        { isSuccess, errorRs ->
            if(!isSuccess){
                viewModel.errorState.update {
                    AuthenticationResponse.Error(errorRs.toString())
                }
            }else{
                // launch returns at once, so LoggedIn is set without waiting for the sync to
                // finish.
                launch {
                    viewModel.sessionStore.launchSync()
                }

                viewModel.errorState.update {
                    AuthenticationResponse.LoggedIn()
                }
            }
        }
    }
}
