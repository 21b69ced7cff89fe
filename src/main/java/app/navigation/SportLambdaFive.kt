package app.navigation

import androidx.compose.runtime.Composable
import app.explore.ExploreScreen
import e5.h_2
import w.s

/**
 * Receiver and argument are unused; this destination always renders ExploreScreen.
 */
object SportLambdaFive {
    val instance: @Composable s.(h_2) -> Unit = {
        ExploreScreen()
    }
}
