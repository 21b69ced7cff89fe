/*
 * Reads the integer "id" route argument from the back stack entry and shows ViewLiveMatch for that
 * fixture item.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import livescore2.ViewLiveMatch

object ItemByIdScreen {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // With no arguments bundle nothing is drawn; a bundle lacking "id" gives 0 from getInt, so
        // ViewLiveMatch receives fixtureItemId 0.
        backStackEntry.arguments?.getInt("id")?.let {
            ViewLiveMatch(
                fixtureItemId = it
            )
        }
    }
}
