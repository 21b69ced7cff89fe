/*
 * Composition locals that hand the home screens their NavHostController and DrawerState; each must
 * be provided above any composable that reads it.
 */
package app.bottomnav

import androidx.compose.material3.DrawerState
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.navigation.NavHostController

// Local composition key for NavController
val LocalHomeNavController = staticCompositionLocalOf<NavHostController> {
    // Runs only when the local is read with no provider, and error then throws
    // IllegalStateException.
    error("No HomeNavController Provided")
}

val LocalDrawerState = staticCompositionLocalOf<DrawerState> {
    error("Drawer state not provided")
}
