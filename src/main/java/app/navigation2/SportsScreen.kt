/*
 * Destination content that draws the LiveMatches composable whenever the navigation host shows
 * this entry.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import livescore2.LiveMatches

object SportsScreen {
    @Composable
    operator fun invoke(
        contentScope: AnimatedContentScope,
        navEntry: NavBackStackEntry
    ) {
        LiveMatches()
    }
}
