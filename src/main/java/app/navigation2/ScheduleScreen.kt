/*
 * Destination content that draws the MyProfile composable whenever the navigation host shows this
 * entry.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.profile.MyProfile

object ScheduleScreen {
    @Composable
    operator fun invoke(
        contentScope: AnimatedContentScope,
        navEntry: NavBackStackEntry
    ) {
        MyProfile()
    }
}
