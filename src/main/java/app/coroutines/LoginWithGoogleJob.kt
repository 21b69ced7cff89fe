/*
 * Completes a Google sign-in from the result Intent and reports progress through errorState. It
 * sets Loading, and stops with an error if the first authState value is NoConnection. Otherwise it
 * hands the sign-in task to GoogleSignInListener with sessionHolder.source and a result callback.
 * On success that callback starts GoogleLoginUserJob in the given scope, sets LoggedIn and
 * navigates to home_screen_master.
 */
package app.coroutines

import android.content.Intent
import app.auth.GoogleSignInListener
import app.connectivity.ConnectionState
import app.ui.action.NavigationAction
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.norvino.sportvectru.data.models.responses.AuthenticationResponse
import com.norvino.sportvectru.dormain.presentation.viewmodel.AppViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

suspend fun AppViewModel.loginWithGoogleJob(
    result: Intent,
    scope: CoroutineScope
) {
    errorState.value = AuthenticationResponse.Loading()
    val isConnected = authState.first()

    if (isConnected == ConnectionState.NoConnection) {
        errorState.value = AuthenticationResponse.Error("NO INTERNET CONNECTION")
        return
    }
    val source = sessionHolder.source
    val onResultHandler: (Boolean, String?) -> Unit = { success, errorMessage ->
        if (!success) {
            errorState.value = AuthenticationResponse.Error(errorMessage.toString())
        } else {
            // Launched, not awaited, so LoggedIn and navigation happen without waiting for it.
            scope.launch { GoogleLoginUserJob(this@loginWithGoogleJob).run() }
            errorState.value = AuthenticationResponse.LoggedIn()
            processEvent(
                NavigationAction.Navigate(
                    "home_screen_master",
                    "authentication_master_route",
                    true,
                )
            )
        }
    }

    try {
        val authTask = GoogleSignIn.getSignedInAccountFromIntent(result)
        val listener = GoogleSignInListener(authTask, source, onResultHandler)
        authTask.addOnCompleteListener(listener)
    } catch (e: Exception) {
        // An exception from reading the intent goes through the same callback as a failure,
        // setting an Error state.
        onResultHandler(false, e.message.toString())
    }
}
