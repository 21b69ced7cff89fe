package app.blog.ui

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.ui.action.NavigationAction
import com.norvino.sportvectru.data.models.blog.BlogItem
import com.norvino.sportvectru.data.models.blog.Excerpt
import com.norvino.sportvectru.data.models.blog.Title
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.Screens
import testing.setScreen

@RunWith(RobolectricTestRunner::class)
class BlogCardsTest {
    @get:Rule val rule = createComposeRule()
    private val screens = Screens()

    @After fun close() = screens.close()

    // A card shows the article's title and excerpt as text and opens the article by its slug.
    @Test fun aCardOpensItsArticle() {
        val item = BlogItem("2024-05-01T10:20:30", null, null, 7, Title("Derby &amp; more"), Excerpt("<p>Two goals late</p>"), "derby-day")
        rule.setScreen(screens) { BlogCard(newsItem = item) }
        rule.onNodeWithText("Two goals late").assertExists()
        rule.onNodeWithText("Derby & more").performClick()
        assertEquals(NavigationAction.Navigate("home_screen_view_news/derby-day"), screens.app.sessionState.value)
    }
}
