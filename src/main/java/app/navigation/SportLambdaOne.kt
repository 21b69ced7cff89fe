package app.navigation

import androidx.compose.runtime.Composable
import app.home.HomeContent
import e5.h_2
import w.s

/**
 * Receiver and argument are unused; this destination always renders HomeContent.
 */
object SportLambdaOne {
    val instance: @Composable s.(h_2) -> Unit = {
        HomeContent()
    }
}
