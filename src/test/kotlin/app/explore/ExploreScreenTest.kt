package app.explore

import android.content.Intent
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.ui.action.NavigationAction
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.Screens
import testing.setScreen
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ExploreScreenTest {
    @get:Rule
    val compose = createComposeRule()
    private val screens = Screens()

    @After
    fun close() = screens.close()

    @Test
    fun eachTileOpensItsScreenAndTheWebsiteOpensInTheBrowser() {
        compose.setScreen(screens) { ExploreScreen() }
        mapOf(
            "Top scorers" to "home_screen_top_scorers",
            "Top assists" to "home_screen_top_assists",
            "Standings" to "home_screen_team_standings",
            "Search players" to "home_screen_search_players",
            "Live stream" to "live_stream",
        ).forEach { (tile, route) ->
            compose.onNodeWithText(tile).performClick()
            assertEquals(NavigationAction.Navigate(route), screens.app.sessionState.value)
        }
        compose.onNodeWithText("Our Website").performClick()
        val intent = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "https://website.example", intent.action to intent.dataString)
    }
}
