package app.navigation

import androidx.compose.runtime.Composable
import app.blog.NewsHome
import e5.h_2
import w.s

/**
 * Receiver and argument are unused; this destination always renders NewsHome.
 */
object SportLambdaThree {
    val instance: @Composable s.(h_2) -> Unit = {
        NewsHome()
    }
}
