/*
 * Destination content that draws the SavedNews composable whenever the navigation host shows this
 * entry.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.feed.ui.SavedNews

object TicketsScreen {
    @Composable
    operator fun invoke(
        contentScope: AnimatedContentScope,
        navEntry: NavBackStackEntry
    ) {
        SavedNews()
    }
}
