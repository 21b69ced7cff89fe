/*
 * Reads the string "slug" route argument from the back stack entry and shows ViewNews for it.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.blog.ViewNews

object SlugScreen {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // getString returns null for a missing key, so with no bundle or no "slug" nothing is
        // drawn.
        backStackEntry.arguments?.getString("slug")?.let {
            ViewNews(
                slug = it
            )
        }
    }
}
