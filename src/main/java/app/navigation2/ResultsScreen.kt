/*
 * Destination content that draws the DataWithdrawal composable whenever the navigation host shows
 * this entry, with no route arguments.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.earnings.DataWithdrawal

object ResultsScreen {
    @Composable
    operator fun invoke(
        contentScope: AnimatedContentScope,
        navEntry: NavBackStackEntry
    ) {
        DataWithdrawal()
    }
}
