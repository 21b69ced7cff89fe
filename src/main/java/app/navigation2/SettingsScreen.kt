/*
 * Destination content that draws the TopAssists composable whenever the navigation host shows this
 * entry, with no route arguments.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.explore.TopAssists
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material3.ExperimentalMaterial3Api
import com.google.accompanist.pager.ExperimentalPagerApi

object SettingsScreen {
    /**
     * The opt-in covers experimental pager, Material and Material3 APIs, so a call that requires
     * any of those markers compiles here.
     */
    @OptIn(ExperimentalPagerApi::class, ExperimentalMaterialApi::class, ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke(
        contentScope: AnimatedContentScope,
        navEntry: NavBackStackEntry
    ) {
        TopAssists()
    }
}
