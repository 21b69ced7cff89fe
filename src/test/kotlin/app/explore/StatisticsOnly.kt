package app.explore

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.junit4.ComposeContentTestRule
import app.di.ViewModelProviders
import testing.Screens

/**
 * Composes [content] with only the app's and the statistics view models, whose first loads make no
 * other request of the local server, so that a failNext reaches the screen's own request.
 */
fun ComposeContentTestRule.setStatisticsScreen(screens: Screens, content: @Composable () -> Unit) = setContent {
    MaterialTheme {
        CompositionLocalProvider(
            ViewModelProviders.AppViewModel provides screens.app,
            ViewModelProviders.StatisticsViewModel provides screens.statistics,
            content = content,
        )
    }
}
