/*
 * Destination content that draws the OnBoardingPreview composable whenever the navigation host
 * shows this entry.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import dk.OnBoardingPreview

object PromoScreen {
    @Composable
    operator fun invoke(
        contentScope: AnimatedContentScope,
        navEntry: NavBackStackEntry
    ) {
        OnBoardingPreview()
    }
}
