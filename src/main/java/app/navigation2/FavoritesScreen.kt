/*
 * Destination content that draws LeagueStatistics, taking the same navigation scope and back stack
 * entry parameters as the sibling screens in this package.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.explore.LeagueStatistics

object FavoritesScreen {
    @Composable
    operator fun invoke(
        contentScope: AnimatedContentScope,
        navEntry: NavBackStackEntry
    ) {
        LeagueStatistics()
    }
}
