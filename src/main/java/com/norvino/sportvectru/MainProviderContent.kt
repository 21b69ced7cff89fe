/*
 * Makes the activity's nav controller, app view model and auth dependencies, along with seven view
 * models, available to everything below as composition locals. It then composes MainScreenContent
 * inside that scope. MainScaffoldContent builds it with instances already resolved higher up, so
 * screens reach them through the Local accessors instead of resolving them again.
 */
package com.norvino.sportvectru

import com.norvino.sportvectru.dormain.presentation.viewmodel.FixtureViewModel
import com.norvino.sportvectru.dormain.presentation.viewmodel.LiveScoreViewModel
import com.norvino.sportvectru.dormain.presentation.viewmodel.NewsViewModel
import com.norvino.sportvectru.dormain.presentation.viewmodel.StatisticsViewModel
import com.norvino.sportvectru.dormain.presentation.viewmodel.StorageViewModel
import com.norvino.sportvectru.dormain.presentation.viewmodel.UserOnlineDataSourceViewModel
import com.norvino.sportvectru.dormain.presentation.viewmodel.VideosViewModel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.State
import dialog.DialogState
import main.LocalAppViewModel
import main.LocalAuthDependencies
import main.LocalFixtureViewModel
import main.LocalLiveScoreViewModel
import main.LocalNavController
import main.LocalNewsViewModel
import main.LocalStatisticsViewModel
import main.LocalStorageViewModel
import main.LocalUserOnlineDataSourceViewModel
import main.LocalVideosViewModel
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * Only holds references. state and booleanRef are passed unchanged to MainScreenContent.
 */
class MainProviderContent(
    val activity: MainActivity,
    val storageViewModel: StorageViewModel,
    val liveScoreViewModel: LiveScoreViewModel,
    val fixtureViewModel: FixtureViewModel,
    val newsViewModel: NewsViewModel,
    val videosViewModel: VideosViewModel,
    val statisticsViewModel: StatisticsViewModel,
    val userOnlineViewModel: UserOnlineDataSourceViewModel,
    val state: State<DialogState?>,
    val booleanRef: Ref.BooleanRef,
) {
    @Composable
    operator fun invoke() = invoke(currentComposer, 0)

    @Composable
    fun invoke(composer: Composer, changed: Int) {
        // With changed = 0 from the operator overload, the mask gives 0 rather than 2, so that
        // path always composes the providers.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // navController!! throws if the activity's controller is not yet set.
            // MainActivityComposable assigns it before building the Scaffold that leads here.
            // Every local is provided again on each pass, so the content always sees the instances
            // this object holds.
            CompositionLocalProvider(*arrayOf(
                LocalNavController.provides(activity.navController!!),
                LocalAppViewModel.provides(activity.appViewModel),
                LocalStorageViewModel.provides(storageViewModel),
                LocalAuthDependencies.provides(activity.authDependencies),
                LocalLiveScoreViewModel.provides(liveScoreViewModel),
                LocalFixtureViewModel.provides(fixtureViewModel),
                LocalNewsViewModel.provides(newsViewModel),
                LocalVideosViewModel.provides(videosViewModel),
                LocalStatisticsViewModel.provides(statisticsViewModel),
                LocalUserOnlineDataSourceViewModel.provides(userOnlineViewModel),
            ), content = { MainScreenContent(state, booleanRef, activity, userOnlineViewModel)() })
        }
    }

}
