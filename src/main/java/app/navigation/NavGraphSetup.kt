/*
 * Builds the app's root navigation. setUpNavGraph waits for the first value of the view model's
 * app settings flow, uses it to choose onboarding or home as the start destination, and only then
 * hosts the root graph. addComposableRoute is the helper every graph builder here uses to register
 * a composable destination with its route, arguments and deep links.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.get
import app.di.ViewModelProviders.AppViewModel as LocalAppViewModel
import androidx.navigation.compose.ComposeNavigator
import com.google.accompanist.navigation.animation.AnimatedNavHost
import kotlinx.coroutines.flow.first

object NavGraphSetup {

    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    fun setUpNavGraph(navController: NavHostController) {
        val viewModel = LocalAppViewModel.current
        // Null means the settings value has not arrived yet, so until then nothing is composed.
        val hasAcceptedTcs = remember { mutableStateOf<Boolean?>(null) }

        // Keyed on a constant, so the read runs once when this enters composition and not on every
        // recomposition.
        LaunchedEffect(true) {
            val enabled = viewModel.appSettings.first()
            hasAcceptedTcs.value = enabled
        }

        // The graph is only shown once the start destination is known
        hasAcceptedTcs.value?.let { accepted ->
            val master = if (accepted) "home_screen_master" else "onboarding_master_route"
            AnimatedNavHost(
                navController = navController,
                startDestination = master,
                route = "master_route",
                builder = RootNavGraphBuilder.instance,
            )
        }
    }

    @OptIn(ExperimentalAnimationApi::class)
    fun NavGraphBuilder.addComposableRoute(
        route: String,
        arguments: List<NamedNavArgument> = emptyList(),
        deepLinks: List<NavDeepLink> = emptyList(),
        content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
    ) {
        // The destination is bound to the ComposeNavigator held by this builder's
        // provider, so these routes need a host that registers that navigator.
        ComposeNavigator.Destination(
            provider[ComposeNavigator::class]
        ) {
            content(it)
        }.apply {
            // The route is set before addDestination because the graph registers the node under
            // the id derived from that route.
            this.route = route
            arguments.forEach { navArgument ->
                addArgument(navArgument.name, navArgument.argument)
            }
            deepLinks.forEach { navDeepLink ->
                addDeepLink(navDeepLink)
            }
        }.also(this::addDestination)
    }
}
