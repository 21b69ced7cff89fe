/*
 * Destination content that draws the ClaimPrediction composable whenever the navigation host shows
 * this entry, with no route arguments.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.earnings.ClaimPrediction

object VideosScreen {
    @Composable
    operator fun invoke(
        contentScope: AnimatedContentScope,
        navEntry: NavBackStackEntry
    ) {
        ClaimPrediction()
    }
}
