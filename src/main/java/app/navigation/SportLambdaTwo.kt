package app.navigation

import androidx.compose.runtime.Composable
import app.livescore.fixtures.FixtureHome
import e5.h_2
import w.s

/**
 * Receiver and argument are unused; this destination always renders FixtureHome.
 */
object SportLambdaTwo {
    val instance: @Composable s.(h_2) -> Unit = {
        FixtureHome()
    }
}
