/*
 * Builds the app's root screen. It resolves eight view models from the current
 * ViewModelStoreOwner, stores the app view model and a review requester on the activity, and
 * registers two one-time effects. It then creates the nav controller on the activity and collects
 * the session, dialog, pending-action and loading flows as state. A remembered color is shared by
 * the login snackbar, the session effect and the snackbar host. A Scaffold then receives these
 * states and view models, and activity.navController must be set before anything below reads it
 * with !!.
 */
package com.norvino.sportvectru

import app.inappreview.InAppReviewRequester as DialogAction
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import com.google.accompanist.navigation.animation.rememberAnimatedNavController
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import com.norvino.sportvectru.data.models.responses.AuthenticationResponse
import com.norvino.sportvectru.dormain.presentation.viewmodel.AppViewModel
import com.norvino.sportvectru.dormain.presentation.viewmodel.FixtureViewModel
import com.norvino.sportvectru.dormain.presentation.viewmodel.LiveScoreViewModel
import com.norvino.sportvectru.dormain.presentation.viewmodel.NewsViewModel
import com.norvino.sportvectru.dormain.presentation.viewmodel.StatisticsViewModel
import com.norvino.sportvectru.dormain.presentation.viewmodel.StorageViewModel
import com.norvino.sportvectru.dormain.presentation.viewmodel.UserOnlineDataSourceViewModel
import com.norvino.sportvectru.dormain.presentation.viewmodel.VideosViewModel
import app.api.NavigationHelper
import app.main.loginSnackBar
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * Wraps the root composable in an object that captures the activity. Each pass that is not skipped
 * writes appViewModel, dialogAction and navController back onto that activity.
 */
class MainActivityComposable(val activity: MainActivity) {
    @Composable
    operator fun invoke() = invoke(currentComposer, 0)

    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    fun invoke(composer: Composer, changed: Int) {
        // The body is skipped only when the caller's flags and the composer both allow it. When
        // skipped, the previously emitted content is kept unchanged.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceableGroup(1890788296)
            // Every view model lookup below repeats this pattern: read the owner, fail fast if
            // there is none, then resolve through the owner's default factory and creation extras.
            // Through viewModel, the same instance comes back for that owner on every
            // recomposition.
            val owner = LocalViewModelStoreOwner.current

            if (owner == null) {
                // A missing owner aborts composition with an exception instead of creating a view
                // model with no owner.
                throw IllegalStateException(
                    "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                )
            }
            val factory = (owner as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
            composer.startReplaceableGroup(1729797275)
            val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
            val model = viewModel(AppViewModel::class.java, owner, null, factory, extras)
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            val appViewModel = model as AppViewModel
            // Later code reads activity.appViewModel rather than the local value, so this
            // assignment has to come before those reads.
            activity.appViewModel = appViewModel
            // A new requester is built on each pass that reaches here, bound to the activity and
            // the app view model.
            activity.dialogAction = DialogAction(activity, appViewModel)

            // Keyed on the constant true, so the effect is set up once on first composition. It is
            // disposed only when this composable leaves composition.
            DisposableEffect(true, LaunchedEffectBlock(activity))

            composer.startReplaceableGroup(1890788296)
            val owner1 = LocalViewModelStoreOwner.current

            if (owner1 == null) {
                throw IllegalStateException(
                    "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                )
            }
            val factory1 = (owner1 as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
            composer.startReplaceableGroup(1729797275)
            val extras1 = if (owner1 is HasDefaultViewModelProviderFactory) owner1.defaultViewModelCreationExtras else CreationExtras.Empty
            val model1 = viewModel(StorageViewModel::class.java, owner1, null, factory1, extras1)
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            val storageViewModel = model1 as StorageViewModel

            composer.startReplaceableGroup(1890788296)
            val owner2 = LocalViewModelStoreOwner.current

            if (owner2 == null) {
                throw IllegalStateException(
                    "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                )
            }
            val factory2 = (owner2 as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
            composer.startReplaceableGroup(1729797275)
            val extras2 = if (owner2 is HasDefaultViewModelProviderFactory) owner2.defaultViewModelCreationExtras else CreationExtras.Empty
            val model2 = viewModel(LiveScoreViewModel::class.java, owner2, null, factory2, extras2)
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            val liveScoreViewModel = model2 as LiveScoreViewModel

            composer.startReplaceableGroup(1890788296)
            val owner3 = LocalViewModelStoreOwner.current

            if (owner3 == null) {
                throw IllegalStateException(
                    "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                )
            }
            val factory3 = (owner3 as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
            composer.startReplaceableGroup(1729797275)
            val extras3 = if (owner3 is HasDefaultViewModelProviderFactory) owner3.defaultViewModelCreationExtras else CreationExtras.Empty
            val model3 = viewModel(FixtureViewModel::class.java, owner3, null, factory3, extras3)
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            val fixtureViewModel = model3 as FixtureViewModel

            composer.startReplaceableGroup(1890788296)
            val owner4 = LocalViewModelStoreOwner.current

            if (owner4 == null) {
                throw IllegalStateException(
                    "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                )
            }
            val factory4 = (owner4 as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
            composer.startReplaceableGroup(1729797275)
            val extras4 = if (owner4 is HasDefaultViewModelProviderFactory) owner4.defaultViewModelCreationExtras else CreationExtras.Empty
            val model4 = viewModel(NewsViewModel::class.java, owner4, null, factory4, extras4)
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            val newsViewModel = model4 as NewsViewModel

            composer.startReplaceableGroup(1890788296)
            val owner5 = LocalViewModelStoreOwner.current

            if (owner5 == null) {
                throw IllegalStateException(
                    "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                )
            }
            val factory5 = (owner5 as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
            composer.startReplaceableGroup(1729797275)
            val extras5 = if (owner5 is HasDefaultViewModelProviderFactory) owner5.defaultViewModelCreationExtras else CreationExtras.Empty
            val model5 = viewModel(VideosViewModel::class.java, owner5, null, factory5, extras5)
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            val videosViewModel = model5 as VideosViewModel

            composer.startReplaceableGroup(1890788296)
            val owner6 = LocalViewModelStoreOwner.current

            if (owner6 == null) {
                throw IllegalStateException(
                    "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                )
            }
            val factory6 = (owner6 as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
            composer.startReplaceableGroup(1729797275)
            val extras6 = if (owner6 is HasDefaultViewModelProviderFactory) owner6.defaultViewModelCreationExtras else CreationExtras.Empty
            val model6 = viewModel(StatisticsViewModel::class.java, owner6, null, factory6, extras6)
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            val statisticsViewModel = model6 as StatisticsViewModel

            composer.startReplaceableGroup(1890788296)
            val owner7 = LocalViewModelStoreOwner.current

            if (owner7 == null) {
                throw IllegalStateException(
                    "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                )
            }
            val factory7 = (owner7 as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
            composer.startReplaceableGroup(1729797275)
            val extras7 = if (owner7 is HasDefaultViewModelProviderFactory) owner7.defaultViewModelCreationExtras else CreationExtras.Empty
            // After this lookup all eight view models exist, and they are passed down explicitly
            // rather than looked up again lower in the tree.
            val model7 = viewModel(UserOnlineDataSourceViewModel::class.java, owner7, null, factory7, extras7)
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            val userOnlineViewModel = model7 as UserOnlineDataSourceViewModel


            // A second one-time effect, registered only after every view model has been resolved.
            DisposableEffect(true, LaunchedEffectBlock2(activity))

            // rememberAnimatedNavController returns the same controller across recompositions.
            // Storing it on the activity is what lets NavigationHelper, MainProviderContent and
            // MainScreenContent dereference navController with !!.
            activity.navController = rememberAnimatedNavController()


            // One scaffold state is handed to the Scaffold, loginSnackBar and the session effect,
            // so all three act on the same scaffold.
            val scaffoldState = rememberScaffoldState()

            // Session state is collected only while the activity is resumed.
            val sessionViewModel = activity.appViewModel
            val lifecycle = activity.lifecycle
            val minActiveState = Lifecycle.State.RESUMED
            composer.startReplaceableGroup(-1858162195)
            val sessionFlow = sessionViewModel.sessionState
            // The flow's current value is used as the initial state, so the first frame already
            // shows the latest session rather than a placeholder.
            val sessionState = sessionFlow.collectAsStateWithLifecycle(sessionFlow.value, lifecycle, minActiveState,
                EmptyCoroutineContext)
            composer.endReplaceableGroup()

            // The dialog and pending-action flows are collected without lifecycle awareness. Both
            // start as null until they emit.
            val dialogState = activity.appViewModel.dialogFlow.collectAsState(null)

            val pendingActionState = activity.appViewModel.pendingAction.collectAsState(null)

            val start = activity.appViewModel.loadingState
            val loadingState = start.collectAsStateWithLifecycle()

            // The box is recreated on every pass. It is true only while the loading state is
            // AuthenticationResponse.Loading, and MainScreenContent reads it later on the same
            // pass.
            val moved = Ref.BooleanRef()
            moved.element = loadingState.value is AuthenticationResponse.Loading

            // Remembers a color state seeded from the current theme.
            val colorScheme = MaterialTheme.colorScheme
            composer.startReplaceableGroup(-492369756)
            // On first composition the slot holds Composer.Empty, so a MutableState seeded with
            // the theme's secondary color is stored. Later passes reuse it, so a later theme
            // change does not reset the color.
            var rememberedColor = composer.rememberedValue()
            if (rememberedColor === Composer.Empty) {
                val color = colorScheme.secondary
                rememberedColor = mutableStateOf(color)
                composer.updateRememberedValue(rememberedColor)
            }
            composer.endReplaceableGroup()
            val colorState = rememberedColor as MutableState<Color>

            // Called on every pass with the same color state that the snackbar host below also
            // reads.
            loginSnackBar(
                loadingState,
                colorState,
                scaffoldState,
                activity.appViewModel,
            )


            // The !! relies on the assignment above. A new helper is built on each recomposition.
            val navigationHelper = NavigationHelper(activity.navController!!)
            val sessionValue = sessionState.value

            // Keyed on the session value, so any change cancels the running block and starts it
            // again. The block receives the state object itself, so it can read values newer than
            // the key.
            LaunchedEffect(
                sessionValue,
                MainProviderContentEffect(
                    sessionState,
                    navigationHelper,
                    scaffoldState,
                    colorState,
                    this.activity,
                ),
            )


            // The scaffold fills the window, above the navigation bar and the keyboard.
            val modifier = Modifier.fillMaxSize().navigationBarsPadding().imePadding()
            // The top bar and snackbar host are built as objects from the pending-action and color
            // states.
            val topBar = TopBarContent(pendingActionState)
            val snackbarHost = SnackbarHostContent(colorState)

            // The arguments are positional: modifier, state, top bar, an empty bottom bar, then
            // the snackbar host. The body receives the inner padding as it and forwards it to
            // MainScaffoldContent.
            Scaffold(
                modifier,
                scaffoldState,
                topBar,
                {},
                snackbarHost,
                content = {
                    MainScaffoldContent(
                        this.activity,
                        storageViewModel,
                        liveScoreViewModel,
                        fixtureViewModel,
                        newsViewModel,
                        videosViewModel,
                        statisticsViewModel,
                        userOnlineViewModel,
                        dialogState,
                        moved
                    )(it) },
            )
        }


    }

}
