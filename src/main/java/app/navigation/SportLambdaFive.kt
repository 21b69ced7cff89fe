/*
 * Exposes ExploreScreen as a navigation destination lambda; its AnimatedContentScope receiver and
 * back-stack entry go unused.
 */
package app.navigation

import androidx.compose.runtime.Composable
import app.explore.ExploreScreen
import androidx.compose.animation.AnimatedContentScope as s
import androidx.navigation.NavBackStackEntry as h_2

object SportLambdaFive {
    val instance: @Composable s.(h_2) -> Unit = {
        ExploreScreen()
    }
}
