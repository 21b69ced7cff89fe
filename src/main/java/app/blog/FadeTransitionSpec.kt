/*
 * Build the enter and exit transform for AnimatedContent. Incoming content scales up and fades in,
 * and outgoing content scales down and fades out, each over 500 ms. The scope argument is ignored,
 * so every state change uses the same transform.
 */
package app.blog

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut

object FadeTransitionSpec : (AnimatedContentTransitionScope<*>) -> ContentTransform {
    override fun invoke(scope: AnimatedContentTransitionScope<*>): ContentTransform {
        // Only the entering scale uses FastOutSlowInEasing. The other three animations run
        // linearly.
        val enter = scaleIn(tween(durationMillis = 500, easing = FastOutSlowInEasing))
            .plus(fadeIn(tween(durationMillis = 500, easing = LinearEasing)))
        val exit = scaleOut(tween(durationMillis = 500, easing = LinearEasing))
            .plus(fadeOut(tween(durationMillis = 500, easing = LinearEasing)))
        return ContentTransform(enter, exit)
    }
}
