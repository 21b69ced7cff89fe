package com.norvino.sportvectru

import app.ui.action.DialogAction
import androidx.compose.runtime.Composer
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
import login.loginSnackBar
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * Root content of the activity. Each pass it obtains the view models, assigns appViewModel,
 * dialogAction and navController on the activity, then builds the scaffold around the nested
 * content.
 */
class MainActivityComposable(val activity: MainActivity) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {


    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Every view model lookup below repeats this pair of groups with the same keys. Each
            // start must be matched by an end in the same order, or the composer's group structure
            // breaks.
            composer.startReplaceableGroup(1890788296)
            val owner = b5.a_2.a(composer)

            // With no owner, no view model can be obtained, so composition stops here with
            // IllegalStateException.
            if (owner == null) {
                throw IllegalStateException(
                    "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                )
            }
            val factory = w4.a_2.a(owner, composer)
            composer.startReplaceableGroup(1729797275)
            // Owners of type androidx.lifecycle.j_2 supply their own creation extras; any other
            // owner gets a5.a_2.a_3.b.
            val extras = if (owner is androidx.lifecycle.j_2) owner.defaultViewModelCreationExtras else a5.a_2.a_3.b
            val model = b5.b_2.a(AppViewModel::class.java, owner, factory, extras, composer)
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            val appViewModel = model as AppViewModel
            // This must run before LaunchedEffectBlock and the session, dialog and loading reads
            // below, which all go through activity.appViewModel.
            activity.appViewModel = appViewModel
            // Rebuilt on every pass through this branch, so the activity always holds one tied to
            // the current appViewModel.
            activity.dialogAction = DialogAction(activity, appViewModel)

            // The key is the constant true, so it never differs between passes.
            s0.l0_2.a(true, LaunchedEffectBlock(activity), composer)

            composer.startReplaceableGroup(1890788296)
            val owner1 = b5.a_2.a(composer)

            if (owner1 == null) {
                throw IllegalStateException(
                    "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                )
            }
            val factory1 = w4.a_2.a(owner1, composer)
            composer.startReplaceableGroup(1729797275)
            val extras1 = if (owner1 is androidx.lifecycle.j_2) owner1.defaultViewModelCreationExtras else a5.a_2.a_3.b
            val model1 = b5.b_2.a(StorageViewModel::class.java, owner1, factory1, extras1, composer)
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            val storageViewModel = model1 as StorageViewModel

            composer.startReplaceableGroup(1890788296)
            val owner2 = b5.a_2.a(composer)

            if (owner2 == null) {
                throw IllegalStateException(
                    "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                )
            }
            val factory2 = w4.a_2.a(owner2, composer)
            composer.startReplaceableGroup(1729797275)
            val extras2 = if (owner2 is androidx.lifecycle.j_2) owner2.defaultViewModelCreationExtras else a5.a_2.a_3.b
            val model2 = b5.b_2.a(LiveScoreViewModel::class.java, owner2, factory2, extras2, composer)
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            val liveScoreViewModel = model2 as LiveScoreViewModel

            composer.startReplaceableGroup(1890788296)
            val owner3 = b5.a_2.a(composer)

            if (owner3 == null) {
                throw IllegalStateException(
                    "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                )
            }
            val factory3 = w4.a_2.a(owner3, composer)
            composer.startReplaceableGroup(1729797275)
            val extras3 = if (owner3 is androidx.lifecycle.j_2) owner3.defaultViewModelCreationExtras else a5.a_2.a_3.b
            val model3 = b5.b_2.a(FixtureViewModel::class.java, owner3, factory3, extras3, composer)
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            val fixtureViewModel = model3 as FixtureViewModel

            composer.startReplaceableGroup(1890788296)
            val owner4 = b5.a_2.a(composer)

            if (owner4 == null) {
                throw IllegalStateException(
                    "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                )
            }
            val factory4 = w4.a_2.a(owner4, composer)
            composer.startReplaceableGroup(1729797275)
            val extras4 = if (owner4 is androidx.lifecycle.j_2) owner4.defaultViewModelCreationExtras else a5.a_2.a_3.b
            val model4 = b5.b_2.a(NewsViewModel::class.java, owner4, factory4, extras4, composer)
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            val newsViewModel = model4 as NewsViewModel

            composer.startReplaceableGroup(1890788296)
            val owner5 = b5.a_2.a(composer)

            if (owner5 == null) {
                throw IllegalStateException(
                    "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                )
            }
            val factory5 = w4.a_2.a(owner5, composer)
            composer.startReplaceableGroup(1729797275)
            val extras5 = if (owner5 is androidx.lifecycle.j_2) owner5.defaultViewModelCreationExtras else a5.a_2.a_3.b
            val model5 = b5.b_2.a(VideosViewModel::class.java, owner5, factory5, extras5, composer)
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            val videosViewModel = model5 as VideosViewModel

            composer.startReplaceableGroup(1890788296)
            val owner6 = b5.a_2.a(composer)

            if (owner6 == null) {
                throw IllegalStateException(
                    "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                )
            }
            val factory6 = w4.a_2.a(owner6, composer)
            composer.startReplaceableGroup(1729797275)
            val extras6 = if (owner6 is androidx.lifecycle.j_2) owner6.defaultViewModelCreationExtras else a5.a_2.a_3.b
            val model6 = b5.b_2.a(StatisticsViewModel::class.java, owner6, factory6, extras6, composer)
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            val statisticsViewModel = model6 as StatisticsViewModel

            composer.startReplaceableGroup(1890788296)
            val owner7 = b5.a_2.a(composer)

            if (owner7 == null) {
                throw IllegalStateException(
                    "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                )
            }
            val factory7 = w4.a_2.a(owner7, composer)
            composer.startReplaceableGroup(1729797275)
            val extras7 = if (owner7 is androidx.lifecycle.j_2) owner7.defaultViewModelCreationExtras else a5.a_2.a_3.b
            val model7 = b5.b_2.a(UserOnlineDataSourceViewModel::class.java, owner7, factory7, extras7, composer)
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            val userOnlineViewModel = model7 as UserOnlineDataSourceViewModel


            s0.l0_2.a(true, LaunchedEffectBlock2(activity), composer)

            // Assigned on every pass. The nested content and NavigationHelper dereference it with
            // !!, so this assignment must stay ahead of them.
            activity.navController = a0.g_2.X(arrayOf<e5.m0_2<*>>(), composer)


            val scaffoldState = l0.r4_2.f(composer)

            // Session state is collected only while the activity is resumed.
            val sessionViewModel = activity.appViewModel
            val lifecycle = activity.lifecycle
            val minActiveState = Lifecycle.State.RESUMED
            composer.startReplaceableGroup(-1858162195)
            val sessionFlow = sessionViewModel.sessionState
            // sessionFlow.value is the initial value used until collection delivers one. With
            // minActiveState RESUMED, updates arrive only while the activity is resumed.
            val sessionState = z4.b_2.a(sessionFlow, sessionFlow.value, lifecycle, minActiveState,
                EmptyCoroutineContext, composer)
            composer.endReplaceableGroup()

            // Both dialog and pending-action states start as null until their flows emit.
            val dialogState = a0.g_2.g(activity.appViewModel.dialogFlow, null, null, composer, 2)

            val pendingActionState = a0.g_2.g(activity.appViewModel.pendingAction, null, null, composer, 2)

            val start = activity.appViewModel.loadingState
            val loadingState = z4.b_2.c(start, composer)

            // A plain ref rather than State: it is recomputed on each pass and is true only while
            // the loading state is AuthenticationResponse.Loading. A change to it alone triggers
            // no recomposition.
            val moved = Ref.BooleanRef()
            moved.element = loadingState.value is AuthenticationResponse.Loading

            // Remembers a color state seeded from the current theme.
            val colorScheme = composer.consume(q0.a1_2.a_5) as q0.z0_2
            composer.startReplaceableGroup(-492369756)
            var rememberedColor = composer.rememberedValue()
            // The seed color is taken only on first composition; later theme changes do not reset
            // it. The same colorState goes to loginSnackBar, the effect block and the snackbar
            // host, so a change by any of them reaches all three.
            if (rememberedColor === Composer.Empty) {
                val color = colorScheme.f
                rememberedColor = a0.g_2.K(k1.t_2(color))
                composer.updateRememberedValue(rememberedColor)
            }
            composer.endReplaceableGroup()
            val colorState = rememberedColor as MutableState<k1.t_2>

            loginSnackBar(
                loadingState,
                colorState,
                scaffoldState,
                activity.appViewModel,
                composer,
                4144
            )


            // A new helper is created on every pass around the current navController.
            val navigationHelper = NavigationHelper(activity.navController!!)
            val sessionValue = sessionState.value

            s0.l0_2.c(
                sessionValue,
                MainProviderContentEffect(
                    sessionState,
                    navigationHelper,
                    scaffoldState,
                    colorState,
                    this.activity,
                    null,
                ),
                composer
            )


            val fill = androidx.compose.foundation.layout.g_2.c
            val inspectorInfo = a2.q2_2.a_5
            // The fill modifier is wrapped twice, first with b0.s2_2() and then with b0.r2_2(), in
            // that order.
            val modifier = androidx.compose.ui.c_2.a(
                androidx.compose.ui.c_2.a(fill, inspectorInfo, b0.s2_2()),
                inspectorInfo,
                b0.r2_2()
            )
            // The top bar reads only pendingActionState, and the snackbar host reads only
            // colorState.
            val topBar = a1.b_2.b(composer, 1711246080, TopBarContent(pendingActionState))
            val snackbarHost = a1.b_2.b(composer, -693155444, SnackbarHostContent(colorState))

            // MainScaffoldContent receives dialogState as read-only State and the moved ref as it
            // stands this pass. The constant group keys 1711246080, -693155444 and 1565431015 must
            // stay fixed, or the remembered content is lost.
            l0.r4_2.b(
                modifier,
                scaffoldState,
                topBar,
                null,
                snackbarHost,
                null, 0, false, null, false, null, 0.0f, 0L, 0L, 0L, 0L, 0L,
                a1.b_2.b(
                    composer, 1565431015,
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
                    )
                ),
                composer, 24960, 12582912, 131048
            )
        }


    }

}
