package com.norvino.sportvectru.dormain.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthSourceHolder
import authstate.AuthStateSource
import com.google.android.gms.common.api.ApiException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.norvino.sportvectru.data.models.LocalUser
import com.norvino.sportvectru.data.models.responses.AuthenticationResponse
import ph.DataStoreRef
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.remote.online.OnlineStore
import app.livescore.repository.LivescoreSyncLauncher
import app.ui.action.DialogAction
import app.ui.action.NavigationAction

class AppViewModel(
    private val sessionHolder: AuthSourceHolder,
    private val appContainer: DataStoreRef,
    authStateSource: AuthStateSource,
    private val authRepository: OnlineStore,
    private val sessionStore: LivescoreSyncLauncher
) : ViewModel() {

    /**
     * distinctUntilChanged drops repeats of the same auth state. launchIn keeps one collection
     * running for the ViewModel's lifetime, while also() hands back the flow itself, not the Job.
     */
    val authState = authStateSource.observe()
        .distinctUntilChanged()
        .also { it.launchIn(viewModelScope) }

    /**
     * Read once at construction, so later sign-ins or sign-outs do not change this starting value.
     */
    private val _isSignedIn = MutableStateFlow(value = FirebaseAuth.getInstance().currentUser != null)

    init {
        viewModelScope.launch {
            // Only Response events get past the filter. Of those, only EmailExists stores
            // anything, and the other branches ignore their event.
            authRepository.events.filter { it is DialogAction.Response }.collect { currentEvent ->
                when (currentEvent) {
                    is DialogAction.Response.EmailExists -> {
                        _pendingEmail.update { currentEvent.email }
                    }

                    DialogAction.Response.CreateAccountSuccess -> {}
                    DialogAction.Response.ProviderLinked -> {}
                    is DialogAction.Response.EmailCheck -> {}
                }
            }
        }
    }

    private val _pendingAction = MutableStateFlow<DialogAction?>(null)

    private val _errorState = MutableStateFlow<String?>(null)

    private val _statusMessage = MutableStateFlow<String?>(null)

    private val _loadingState = MutableStateFlow<String?>(null)

    val appSettings = appContainer.store.viewedOnboarding

    private val _pendingEmail = MutableStateFlow<String?>(null)

    /**
     * Overwrites any pending action, unlike the Event branch of processEvent, which keeps an
     * existing one.
     */
    fun setPendingAction(action: DialogAction) {
        _pendingAction.update { action }
    }

    /**
     * Null when no user is signed in. A missing name or email becomes "Anonymous".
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

    fun processEvent(action: NavigationAction) {
        viewModelScope.launch {

            when (action) {
                is NavigationAction.Execute -> {
                    try {
                        _loadingState.update { action.title }
                        action.function()
                        reportError(AuthenticationResponse.Error.Message(message = action.errorMessage))
                    } catch (exception: Exception) {
                        // User cancelled the reauth
                        if (exception is ApiException && exception.statusCode == 12501) reportError(
                            AuthenticationResponse.Error.Cancel
                        )
                        // User entered the wrong password
                        if (exception is FirebaseAuthInvalidCredentialsException) reportError(
                            AuthenticationResponse.Error.Message(
                                message = "The password you entered is incorrect."
                            )
                        )
                        reportError(AuthenticationResponse.Error.Throwable(throwable = exception))
                    } finally {
                        // Clears the loading title whether the function returned or threw.
                        _loadingState.update { null }
                    }

                }

                is NavigationAction.AwaitCallback -> {
                    // The value handed to the inner lambda is passed on to action.callback
                    // unchanged.
                    action.function { action.callback(it) }
                }


                is NavigationAction.Event -> {
                    // The first event wins. A new event is kept only when nothing is pending;
                    // otherwise it is dropped.
                    _pendingAction.update { current ->
                        if (current == null) {
                            action.event
                        } else {
                            current
                        }
                    }
                }
            }
        }
    }

    /**
     * The Boolean is true when the address has at least one sign-in method, and an empty list
     * gives false.
     */
    fun requestEmailCheck(email: String, callback: (Boolean, List<String>) -> Unit) {
        viewModelScope.launch {
            authRepository.checkEmail(email).collectAndHandle(success = { data ->
                callback(data.signInMethods.isNotEmpty(), data.signInMethods)
            })
        }
    }

    fun reportError(error: AuthenticationResponse.Error) {
        viewModelScope.launch {
            // Cancel is never stored, so a cancelled reauth leaves the previous error text in
            // place.
            if (error is AuthenticationResponse.Error.Cancel) return@launch
            _errorState.update { error.toString() }
        }
    }
}
