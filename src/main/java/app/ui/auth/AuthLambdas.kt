/*
 * Holds the shared top bar lambda that shows a back-navigation bar.
 */
package app.ui.auth

import androidx.compose.runtime.Composable
import app.ui.compose.NavBackTopBar

object AuthLambdas {
    val topBarLambda: @Composable () -> Unit = { NavBackTopBar() }
}
