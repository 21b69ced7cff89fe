/*
 * Exposes FixtureHome as a navigation destination lambda; neither its AnimatedContentScope
 * receiver nor back-stack entry is read.
 */
package app.navigation

import androidx.compose.runtime.Composable
import app.livescore.fixtures.FixtureHome
import androidx.compose.animation.AnimatedContentScope as s
import androidx.navigation.NavBackStackEntry as h_2

object SportLambdaTwo {
    val instance: @Composable s.(h_2) -> Unit = {
        FixtureHome()
    }
}
