package app.feed.ui

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import app.coroutines.AddNewsToUserDbJob
import com.google.firebase.auth.FirebaseAuth
import com.norvino.sportvectru.data.models.blog.BlogItem
import com.norvino.sportvectru.data.models.blog.Excerpt
import com.norvino.sportvectru.data.models.blog.Title
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.Screens
import testing.setScreen

@RunWith(RobolectricTestRunner::class)
class SavedNewsTest {
    @get:Rule val rule = createComposeRule()
    private val screens = Screens()
    private val auth = FirebaseAuth.getInstance().apply { signOut(); createUserWithEmailAndPassword("reader${System.nanoTime()}@example.com", "secret1") }

    @After fun close() {
        auth.signOut()
        screens.close()
    }

    private fun article(slug: String, title: String) = BlogItem("2024-05-01T10:00:00", null, null, slug.length, Title(title), Excerpt("<p>A match report</p>"), slug)

    // A long press selects an article, the bar's delete action asks to confirm, and confirming
    // removes it from the list and from the user's saved news.
    @Test fun removesTheSelectedArticle() {
        val derby = article("derby-day", "Derby day")
        val final = article("cup-final", "Cup final")
        runBlocking { listOf(derby, final).forEach { AddNewsToUserDbJob(screens.user, it)() } }
        rule.setScreen(screens) { SavedNews() }
        rule.waitUntil(15_000) { screens.user.savedNews.value.size == 2 }

        rule.onNodeWithText("Derby day").performTouchInput { longClick() }
        rule.onNodeWithText("1 Selected").assertExists()
        // the selection bar's buttons: cancel, then delete
        rule.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button))[1].performClick()
        rule.onNodeWithText("Remove 1 items").assertExists()
        rule.onNodeWithText("Confirm").performClick()

        rule.onNodeWithText("Saved news").assertExists()
        rule.onAllNodesWithText("Derby day").assertCountEquals(0)
        screens.user.getUserNews()
        rule.waitUntil(15_000) { screens.user.savedNews.value == listOf(final) }
    }

    // With nothing saved, the load empties the list: the screen shows its title and no article.
    @Test fun anEmptyListShowsNoArticles() {
        screens.user.savedNews.value = listOf(article("derby-day", "Derby day")) // an earlier load's
        rule.setScreen(screens) { SavedNews() }
        rule.waitUntil(15_000) { screens.user.savedNews.value.isEmpty() }
        rule.onNodeWithText("Saved news").assertExists()
        rule.onAllNodesWithText("Derby day").assertCountEquals(0)
    }
}
