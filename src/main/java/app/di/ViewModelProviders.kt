/*
 * Declares composition locals that give composables the navigation controller, the view models and
 * the sign-in holder without passing them as parameters. Each default factory calls error(), so
 * reading current without a matching CompositionLocalProvider higher in the tree fails during
 * composition instead of returning null. Because these use compositionLocalOf, providing a new
 * value recomposes only the composables that read current.
 */
package app.di

import com.norvino.sportvectru.dormain.presentation.viewmodel.AppViewModel
import com.norvino.sportvectru.dormain.presentation.viewmodel.FixtureViewModel
import com.norvino.sportvectru.dormain.presentation.viewmodel.LiveScoreViewModel
import com.norvino.sportvectru.dormain.presentation.viewmodel.NewsViewModel
import com.norvino.sportvectru.dormain.presentation.viewmodel.StatisticsViewModel
import com.norvino.sportvectru.dormain.presentation.viewmodel.StorageViewModel
import com.norvino.sportvectru.dormain.presentation.viewmodel.UserOnlineDataSourceViewModel
import com.norvino.sportvectru.dormain.presentation.viewmodel.VideosViewModel
import app.injection.SignInClientHolder

import androidx.compose.runtime.compositionLocalOf
import androidx.navigation.NavHostController

object ViewModelProviders {
    val NavHostController =
        compositionLocalOf<NavHostController> { error("No NavHostController provided") }

    /**
     * DialogsHost reads this local to clear the pending action when a dialog is dismissed.
     */
    val AppViewModel =
        compositionLocalOf<AppViewModel> { error("No Localviewmodel provided") }

    val LocalStorageViewModel =
        compositionLocalOf<StorageViewModel> { error("No LocalStorageviewmodel provided") }

    /**
     * This local holds a SignInClientHolder, not a view model, but it is provided and read in the
     * same way.
     */
    val AuthDependencies =
        compositionLocalOf<SignInClientHolder> { error("No AuthDependenciesProvider provided") }

    val LiveScoreViewModel =
        compositionLocalOf<LiveScoreViewModel> { error("No LiveScoreViewModelProvider provided") }

    val FixtureViewModel =
        compositionLocalOf<FixtureViewModel> { error("No FixtureViewModel provided") }

    val NewsViewModel =
        compositionLocalOf<NewsViewModel> { error("No NewsViewModel provided") }

    val VideosViewModel =
        compositionLocalOf<VideosViewModel> { error("No VideosViewModel provided") }

    val StatisticsViewModel =
        compositionLocalOf<StatisticsViewModel> { error("No StatisticsViewModel provided") }

    val UserOnlineDataSourceViewModel =
        compositionLocalOf<UserOnlineDataSourceViewModel> { error("No UserOnlineDataSourceViewModel provided") }
}
