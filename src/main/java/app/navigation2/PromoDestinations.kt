/*
 * Holds the promo destination as a composable lambda whose AnimatedContentScope receiver and back
 * stack entry are forwarded to PromoScreen.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

object PromoDestinations {

    val promoDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { navBackStackEntry ->
            PromoScreen(this, navBackStackEntry)
        }

}
