/*
 * Holds one stored composable lambda that renders HomeContent without arguments.
 */
package app.home

import androidx.compose.runtime.Composable

object HomeScreenLambdas {
    val contentLambda: @Composable () -> Unit = { HomeContent() }
}
