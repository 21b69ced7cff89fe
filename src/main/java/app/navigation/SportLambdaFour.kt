package app.navigation

import androidx.compose.runtime.Composable
import app.ui.videos.VideosScreen
import e5.h_2
import w.s

/**
 * Receiver and argument are unused; this destination always renders VideosScreen.
 */
object SportLambdaFour {
    val instance: @Composable s.(h_2) -> Unit = {
        VideosScreen()
    }
}
