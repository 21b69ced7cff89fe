package livescore2

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.togetherWith

/**
 * Transition spec for AnimatedContent with 500 ms enter and exit animations.
 */
val MatchTabTransition: (AnimatedContentTransitionScope<*>.() -> ContentTransform) = {
    (scaleIn(tween(500, easing = FastOutSlowInEasing)) +
            fadeIn(animationSpec = tween(500, easing = LinearEasing))) togetherWith
            (scaleOut(tween(500, easing = LinearEasing)) +
                    fadeOut(animationSpec = tween(500, easing = LinearEasing)))
}
