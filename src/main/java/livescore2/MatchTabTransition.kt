package livescore2

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith

/**
 * Transition spec for AnimatedContent with 500 ms enter and exit animations.
 */
val MatchTabTransition: (AnimatedContentTransitionScope<Int>.() -> ContentTransform) = {
    (w.e0_2.e(tween(500, easing = x.d0_2.d), 0.0F, 6) +
            fadeIn(animationSpec = tween(500, easing = x.f0_2.d))) togetherWith
            (w.e0_2.f(tween(500, easing = x.f0_2.d)) +
                    fadeOut(animationSpec = tween(500, easing = x.f0_2.d)))
}
