package app.feed.ui

import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.longClick
import app.coroutines.addFixturesToUserDb
import app.ui.action.NavigationAction
import com.google.firebase.auth.FirebaseAuth
import com.norvino.sportvectru.data.models.livescore.FixtureResponseItem
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.Screens
import testing.awaitValue
import testing.setScreen

/** The signed-in user's saved fixtures: list, open, select and remove. */
@RunWith(RobolectricTestRunner::class)
class SavedFixturesTest {
    @get:Rule val rule = createComposeRule()
    private val screens = Screens()
    private val auth = FirebaseAuth.getInstance().apply { signOut(); createUserWithEmailAndPassword("fan${System.nanoTime()}@example.com", "secret1") }

    @After fun close() {
        auth.signOut()
        screens.close()
    }

    @Test
    fun savedFixturesAreListedOpenedSelectedAndRemoved() {
        val today: List<FixtureResponseItem> = awaitValue { screens.fixture.liveFixturesState.value.value?.takeIf { it.size >= 2 } }
        val (kept, removed) = today.take(2)
        runBlocking { today.take(2).forEach { assertTrue(screens.user.addFixturesToUserDb(it)) } }
        rule.setScreen(screens) { SavedFixtures() }
        rule.waitUntil(10_000) { screens.user.userFixtures.value.size == 2 }

        rule.onNodeWithText(kept.teams?.home?.name!!).performClick()
        assertEquals(NavigationAction.Navigate("home_screen_view_livematch/${kept.fixture?.id}"), screens.app.sessionState.value)

        rule.onNodeWithText(removed.teams?.home?.name!!).performTouchInput { longClick() }
        rule.onNodeWithText("1 Selected").assertExists()
        rule.onNodeWithText(kept.teams?.home?.name!!).performClick()
        rule.onNodeWithText("2 Selected").assertExists()
        rule.onNodeWithText(kept.teams?.home?.name!!).performClick()
        rule.onNodeWithText("1 Selected").assertExists()
        rule.onNode(hasClickAction() and hasAnySibling(hasContentDescription("Cancel"))).performClick()
        rule.onNodeWithText("Remove 1 items").assertExists()
        rule.onNodeWithText("Confirm").performClick()
        rule.waitUntil(10_000) { screens.user.userFixtures.value.map { it.fixture?.id } == listOf(kept.fixture?.id) }
        rule.onNodeWithText(removed.teams?.home?.name!!).assertDoesNotExist()
        assertFalse(runBlocking { screens.user.checkIfInFavourites(removed) })
    }
}
