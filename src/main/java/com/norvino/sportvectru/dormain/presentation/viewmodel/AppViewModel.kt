/*
 * Holds app-wide UI state for connectivity, sign-in status, dialogs, navigation events and the
 * match-of-the-week poster, exposed as flows for the UI to collect. Login, Google and Facebook
 * sign-in, sign-up and password reset are handed to job helpers that receive this view model, and
 * their network work is launched in viewModelScope so it is cancelled when the view model is
 * cleared. Field checks run synchronously and return SvtResponse values, and signUp starts account
 * creation only after every check passes. Screen routes are plain strings sent through
 * processEvent.
 */
package com.norvino.sportvectru.dormain.presentation.viewmodel

import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthSourceHolder
import app.connectivity.ConnectionState
import app.coroutines.AppLoginJob
import app.coroutines.ResetPasswordJob
import app.coroutines.createAccount
import app.coroutines.getPoster
import app.coroutines.loginWithGoogleJob
import app.coroutines.performUiAction
import app.coroutines.signInWithFacebookContinuation
import app.util.isValidEmail
import authstate.AuthStateSource
import com.google.android.gms.common.api.ApiException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.norvino.sportvectru.data.models.LocalUser
import com.norvino.sportvectru.data.models.Matchoftheweek
import com.norvino.sportvectru.data.models.responses.AuthenticationResponse
import com.norvino.sportvectru.data.models.responses.SvtResponse
import ph.DataStoreRef
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.remote.online.OnlineStore
import app.livescore.repository.LivescoreSyncLauncher
import app.ui.action.DialogAction
import app.ui.action.NavigationAction
import app.ui.action.UiAction

class AppViewModel(
    val sessionHolder: AuthSourceHolder,
    val appContainer: DataStoreRef,
    authStateSource: AuthStateSource,
    val authRepository: OnlineStore,
    val sessionStore: LivescoreSyncLauncher
) : ViewModel() {

    /**
     * distinctUntilChanged drops repeated equal states, and launchIn starts one collection that
     * lives as long as viewModelScope. The property still holds the flow itself, so each UI
     * collector, pendingAction's included, starts its own collection.
     */
    val authState = authStateSource.observe()
        .distinctUntilChanged()
        .also { it.launchIn(viewModelScope) }

    /** The top bar's no-connection strip while the device is offline, else null. */
    val pendingAction = authState.map { if (it == ConnectionState.NoConnection) UiAction.ShowMessage(Color.Red) else null }

    /**
     * Starts from the current user; AuthStateListener keeps it in step with later sign-ins and
     * sign-outs.
     */
    val isSignedIn = MutableStateFlow(value = FirebaseAuth.getInstance().currentUser != null)

    /** The match of the week poster, loaded once from Firestore. */
    val matchOfTheWeek = MutableStateFlow<Matchoftheweek?>(null)

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so the properties
     * declared below this block are initialised only after this launch is issued.
     */
    init {
        viewModelScope.launch { getPoster() }
    }

    private val _pendingAction = MutableStateFlow<DialogAction?>(null)

    /** The dialog to show; null shows none. */
    val dialogFlow = _pendingAction.asStateFlow()

    /** The sign-in jobs' result: Loading, LoggedIn, SignedOut or Error, null once reported. */
    val errorState = MutableStateFlow<AuthenticationResponse?>(null)

    /**
     * A read-only view of errorState, so it sees every write to errorState.
     */
    val loadingState = errorState.asStateFlow()

    private val _statusMessage = MutableStateFlow<String?>(null)

    /** The navigation or snackbar event to carry out; performUiAction(null) clears it once done. */
    val sessionState = MutableStateFlow<NavigationAction?>(null)
    /**
     * Returns the same mutable sessionState object, so writes through either name reach the same
     * collectors.
     */
    val pendingEmail get() = sessionState

    /**
     * Onboarding flag flow read from the data store source.
     */
    val appSettings = appContainer.source.viewedOnboardingFlow

    /**
     * Overwrites any pending dialog; null dismisses it.
     */
    fun setPendingAction(action: DialogAction?) {
        // The lambda ignores the current value, so the last call wins.
        _pendingAction.update { action }
    }

    /**
     * Reads the user from sessionHolder's auth, not FirebaseAuth.getInstance(). Returns null when
     * no one is signed in, and a missing name or email becomes "Anonymous".
     */
    fun getCurrentUser(): LocalUser? {
        return sessionHolder.source.auth.currentUser?.let {
            LocalUser(
                it.displayName ?: "Anonymous",
                it.email ?: "Anonymous",
                it.photoUrl,
                it.uid
            )
        }
    }

    /**
     * Both this and navigate hand the action to performUiAction unchanged.
     */
    fun processEvent(action: NavigationAction) = performUiAction(action)

    fun navigate(action: NavigationAction) = processEvent(action)

    /**
     * The profile's reset-password request: sends the reset email and reports (success, message).
     */
    fun requestEmailCheck(email: String, callback: (Boolean, String) -> Unit) {
        viewModelScope.launch {
            // A null message from the job reaches the callback as an empty string.
            ResetPasswordJob(this@AppViewModel, { success, message -> callback(success, message.orEmpty()) }, email).run()
        }
    }

    /**
     * Passing null clears the reported error.
     */
    fun reportError(error: AuthenticationResponse.Error?) {
        errorState.update { error }
    }

    fun login(email: String, password: String) {
        // with brings the job into scope so that its run is called with viewModelScope as the
        // receiver.
        viewModelScope.launch { with(AppLoginJob(this@AppViewModel, email, password)) { viewModelScope.run() } }
    }

    /**
     * Suspends the caller's coroutine rather than launching a new one.
     */
    suspend fun loginWithGoogle(data: Intent) = loginWithGoogleJob(data, viewModelScope)

    fun signInWithFacebook(context: Context) {
        // The context must be a ComponentActivity; any other context throws ClassCastException
        // inside the launched coroutine.
        viewModelScope.launch { viewModelScope.signInWithFacebookContinuation(this@AppViewModel, context as ComponentActivity) }
    }

    /**
     * The error carries no text; signUp replaces it with the caller's message.
     */
    fun validateEmail(email: String): SvtResponse = if (email.isValidEmail()) SvtResponse.Success() else SvtResponse.Error("")

    /**
     * The limit is a length of 3: "ab" fails and "abc" passes.
     */
    fun validatePassword(password: String): SvtResponse =
        if (password.length < 3) SvtResponse.Error("Password must be at least 3 characters") else SvtResponse.Success()

    /**
     * Reports every field's check through its callback, and creates the account only when all pass.
     */
    fun signUp(
        username: String, email: String, password: String, confirmPassword: String, invalidEmailMessage: String,
        onUsernameError: (SvtResponse) -> Unit, onEmailError: (SvtResponse) -> Unit, onConfirmPasswordError: (SvtResponse) -> Unit
    ) {
        // The third check favours length over matching. With "abcd" and "abce" it reports the
        // mismatch, and with "ab" and "xy" it reports the length error from validatePassword.
        val results = listOf(
            if (username.length < 3) SvtResponse.Error("username length must be at least 3 characters") else SvtResponse.Success(),
            validateEmail(email).let { if (it is SvtResponse.Error) SvtResponse.Error(invalidEmailMessage) else it },
            if (password.length >= 3 && password != confirmPassword) SvtResponse.Error("Passwords don't match") else validatePassword(password)
        )
        // Every callback is called, so a field that now passes receives Success and its earlier
        // error is cleared.
        onUsernameError(results[0])
        onEmailError(results[1])
        onConfirmPasswordError(results[2])
        if (results.none { it is SvtResponse.Error }) {
            viewModelScope.launch { viewModelScope.createAccount(this@AppViewModel, email, password, username) }
        }
    }

    fun navigateToForgotPassword() = processEvent(NavigationAction.Navigate("authentication_forgot_password"))

    fun navigateToLogin() = processEvent(NavigationAction.Navigate("authentication_login"))

    fun openTerms() = processEvent(NavigationAction.Navigate("termsandconditions"))

    fun openPrivacyPolicy() = processEvent(NavigationAction.Navigate("privacy_policy"))

    fun openPlayerDetails() = processEvent(NavigationAction.Navigate("home_screen_view_players"))
}
