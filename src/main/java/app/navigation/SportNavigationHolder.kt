/*
 * Re-exposes the onboarding lambda from NavigationItemLambda through a static getter callable from
 * Java.
 */
package app.navigation

import androidx.compose.runtime.Composable
import e5.h_2
import w.s

object SportNavigationHolder {
    @JvmStatic
    val navigationLambda: @Composable s.(h_2) -> Unit = NavigationItemLambda.instance
}
