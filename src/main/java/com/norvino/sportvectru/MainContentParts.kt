package com.norvino.sportvectru

import androidx.compose.material.ScaffoldState
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import app.api.NavigationHelper
import app.auth.AuthStateListener
import app.coroutines.performUiAction
import app.di.TopAppBarHost
import app.inappreview.InAppUpdateManager
import app.main.ActivityCallbackDisposable
import app.main.AuthListenerDisposable
import app.ui.action.NavigationAction
import app.ui.action.UiAction
import app.ui.action.uiActionsObserver
import androidx.lifecycle.viewModelScope
import app.coroutines.getUserProfileContinuation
import app.coroutines.updateMyProfile
import com.norvino.sportvectru.data.models.user.SportvectruUser
import com.norvino.sportvectru.dormain.presentation.viewmodel.UserOnlineDataSourceViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/** The root's first effect: the in-app update manager, unregistered when the root leaves. */
class LaunchedEffectBlock(val activity: MainActivity) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        activity.inAppUpdateManager = InAppUpdateManager(activity, activity.appViewModel)
        return ActivityCallbackDisposable(activity)
    }
}

/** The root's second effect: the auth state listener that keeps isSignedIn current, removed when the root leaves. */
class LaunchedEffectBlock2(val activity: MainActivity) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val listener = AuthStateListener(activity.appViewModel)
        activity.firebaseAuth.addAuthStateListener(listener)
        return AuthListenerDisposable(activity, listener)
    }
}

/**
 * Carries out the view model's pending navigation or snackbar event (AppViewModel.sessionState),
 * then clears it.
 */
fun MainProviderContentEffect(
    sessionState: State<NavigationAction?>,
    navigationHelper: NavigationHelper,
    scaffoldState: ScaffoldState,
    colorState: MutableState<Color>,
    activity: MainActivity,
): suspend CoroutineScope.() -> Unit = {
    when (val event = sessionState.value) {
        is NavigationAction.Navigate -> navigationHelper.navigateWithParent(event.route, event.parent, event.inclusive)
        is NavigationAction.NavigateBack -> navigationHelper.popBackStack()
        is NavigationAction.ShowSnackbar -> uiActionsObserver(colorState, event, scaffoldState.snackbarHostState)
        null -> {}
    }
    if (sessionState.value != null) activity.appViewModel.performUiAction(null)
}

/** The root's top bar: the no-connection strip while there is one. */
fun TopBarContent(pendingActionState: State<UiAction?>): @Composable () -> Unit = {
    pendingActionState.value?.let { TopAppBarHost.TopAppBar(it) }
}

/** The root's snackbar host, in the colour the last event chose. */
fun SnackbarHostContent(colorState: MutableState<Color>): @Composable (SnackbarHostState) -> Unit = { hostState ->
    SnackbarHost(hostState) { data -> Snackbar(data, backgroundColor = colorState.value) }
}

/** Closes the loading dialog: the dialog host's setShowDialog over the root's flag. */
fun LivescoreRepository(booleanRef: Ref.BooleanRef): (Boolean) -> Unit = { booleanRef.element = it }

/**
 * The start's profile sync (the job of UserOnlineSyncCoroutine, a compiled state machine left out
 * of the build): loads the user profile and, when it has no uid, starts the profile update.
 */
suspend fun syncUserOnline(viewModel: UserOnlineDataSourceViewModel) {
    val user = viewModel.viewModelScope.async { getUserProfileContinuation(viewModel) }.await() as SportvectruUser?
    val uid = user?.uid
    // A null user, a null uid and an empty uid all start the update; only a non-empty uid skips it.
    if ((uid == null) || uid.isEmpty()) {
        viewModel.viewModelScope.launch { viewModel.updateMyProfile() }
    }
}
