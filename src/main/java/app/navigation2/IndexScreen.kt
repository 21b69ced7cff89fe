/*
 * Reads the integer "index" route argument from the back stack entry and shows VideosHome for that
 * index.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.ui.videos.VideosHome

object IndexScreen {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // With no arguments bundle nothing is drawn; a bundle lacking "index" gives 0 from getInt,
        // so VideosHome receives index 0.
        backStackEntry.arguments?.getInt("index")?.let {
            VideosHome(
                index = it
            )
        }
    }
}
