/*
 * Closes the given drawer, suspending until its close animation ends.
 */
package app.ui.navdrawer

import androidx.compose.material3.DrawerState

suspend fun MenuOneFirstAction(drawerState: DrawerState) {
    drawerState.close()
}
