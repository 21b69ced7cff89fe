/*
 * Destination content that draws the HomeScreen composable whenever the navigation host shows this
 * entry.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.bottomnav.HomeScreen

object WelcomeScreen {
    @Composable
    operator fun invoke(
        contentScope: AnimatedContentScope,
        navEntry: NavBackStackEntry
    ) {
        HomeScreen()
    }
}
