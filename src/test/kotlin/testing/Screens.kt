package testing

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import androidx.compose.ui.test.junit4.ComposeContentTestRule
import app.di.ViewModelProviders
import app.injection.SignInClientHolder
import app.livescore.repository.LocalApis
import com.norvino.sportvectru.dormain.presentation.viewmodel.AppViewModel
import com.norvino.sportvectru.dormain.presentation.viewmodel.FixtureViewModel
import com.norvino.sportvectru.dormain.presentation.viewmodel.LiveScoreViewModel
import com.norvino.sportvectru.dormain.presentation.viewmodel.NewsViewModel
import com.norvino.sportvectru.dormain.presentation.viewmodel.StatisticsViewModel
import com.norvino.sportvectru.dormain.presentation.viewmodel.StorageViewModel
import com.norvino.sportvectru.dormain.presentation.viewmodel.UserOnlineDataSourceViewModel
import com.norvino.sportvectru.dormain.presentation.viewmodel.VideosViewModel
import kotlinx.coroutines.cancel

/**
 * The view models of a screen, built by the app's DI container over the local server (LocalApis),
 * each on first use, and the nav controller of the last composed screen.
 */
class Screens(val apis: LocalApis = LocalApis()) {
    private val built = mutableListOf<ViewModel>()
    private fun <T : ViewModel> build(type: Class<T>) = apis.viewModel(type).also { built += it }

    val app by lazy { build(AppViewModel::class.java) }
    val storage by lazy { build(StorageViewModel::class.java) }
    val liveScore by lazy { build(LiveScoreViewModel::class.java) }
    val fixture by lazy { build(FixtureViewModel::class.java) }
    val news by lazy { build(NewsViewModel::class.java) }
    val videos by lazy { build(VideosViewModel::class.java) }
    val statistics by lazy { build(StatisticsViewModel::class.java) }
    val user by lazy { build(UserOnlineDataSourceViewModel::class.java) }
    val authDependencies by lazy { SignInClientHolder(apis.container.signInClient.get()) }

    lateinit var navController: NavHostController

    /** [content] under the app's theme with every composition local of app.di.ViewModelProviders. */
    @Composable
    fun Provide(content: @Composable () -> Unit) {
        navController = rememberNavController()
        MaterialTheme {
            CompositionLocalProvider(
                ViewModelProviders.NavHostController provides navController,
                ViewModelProviders.AppViewModel provides app,
                ViewModelProviders.LocalStorageViewModel provides storage,
                ViewModelProviders.AuthDependencies provides authDependencies,
                ViewModelProviders.LiveScoreViewModel provides liveScore,
                ViewModelProviders.FixtureViewModel provides fixture,
                ViewModelProviders.NewsViewModel provides news,
                ViewModelProviders.VideosViewModel provides videos,
                ViewModelProviders.StatisticsViewModel provides statistics,
                ViewModelProviders.UserOnlineDataSourceViewModel provides user,
                content = content,
            )
        }
    }

    /** Ends the view models' work (their scopes) and the local server. */
    fun close() {
        built.forEach { it.viewModelScope.cancel() }
        apis.close()
    }
}

/** Composes [content] as a screen: the app's theme and the composition locals from [screens]. */
fun ComposeContentTestRule.setScreen(screens: Screens, content: @Composable () -> Unit) =
    setContent { screens.Provide(content) }
