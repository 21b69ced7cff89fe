/*
 * Supplies one route's screen content and builds the slide-and-fade values for screen transitions.
 * `zero` has the navigation-compose destination content signature and ignores its back-stack
 * entry.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.onboarding.PreferencesScreen
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.ui.unit.IntOffset

object NavAnimations {
    /** The root graph's "customization" route: the preferences pages, customization first. */
    val zero: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { PreferencesScreen() }

    init {
        val easing = LinearEasing

        val fadeInAnimSpec: FiniteAnimationSpec<Float> = tween(500, 0, easing)
        val slideInAnimationSpec: FiniteAnimationSpec<IntOffset> = tween(500, 0, easing)

        // Enter slides in from a fixed 1000 px to the right, whatever the screen width, over 500
        // ms with linear easing, while alpha rises from 0.1 to 1.
        val enterTransition =
            slideInHorizontally(
                slideInAnimationSpec,
            ) { 1000 } +
                    fadeIn(
                        animationSpec = fadeInAnimSpec,
                        initialAlpha = 0.1f
                    )

        // Exit slides 1000 px left. Its slide `tween(500)` keeps the library's default easing
        // rather than linear, and its fade reuses the linear 500 ms spec, down to 0.1 alpha.
        val exitTransition =
            slideOutHorizontally(
                tween(500),
            ) { -1000 } +
                    fadeOut(
                        animationSpec = fadeInAnimSpec,
                        targetAlpha = 0.1f
                    )
    }
}
