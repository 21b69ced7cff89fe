/*
 * Checks a news card on the home screen end to end. The test starts the app and scrolls the home
 * list until the card's excerpt appears as plain text. It then opens the card by its title and
 * waits for the article page's loaded HTML to contain the article's opening text.
 */
package app.blog.ui

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performSemanticsAction
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.App

/** The news cards, as the home screen's latest news shows them. */
@RunWith(RobolectricTestRunner::class)
class BlogCardsTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val app = App(rule)

    @After fun close() = app.close()

    // A card shows its article's title and excerpt as plain text (no tags, entities decoded) and opens the article.
    @Test fun aCardOpensItsArticle() {
        // The expected excerpt ends with "[…]", which is part of the text matched exactly.
        val excerpt = "Manchester City beat Liverpool 2-1 at the Etihad Stadium yesterday. Erling Haaland opened the scoring " +
            "after twelve minutes from a Kevin De Bruyne pass. Mohamed […]"
        app.start()
        app.see("See more")
        // The home list is found as the scrollable node that holds "See more".
        val home = rule.onNode(hasScrollToIndexAction() and hasAnyDescendant(hasText("See more")))
        app.until("the latest news") {
            // Each failed check scrolls the list 300 down and returns false through also, so the
            // wait keeps scrolling until the card is rendered.
            rule.onAllNodesWithText(excerpt).fetchSemanticsNodes().isNotEmpty() ||
                false.also { home.performSemanticsAction(SemanticsActions.ScrollBy) { it(0f, 300f) } }
        }
        app.click("Haaland and Foden sink Liverpool at the Etihad")
        app.until("the article") {
            // The page is null, or has no data, until the article's HTML has been loaded, so the
            // check stays false until then.
            app.page()?.lastLoadDataWithBaseURL?.data?.contains("Erling Haaland opened the scoring after twelve minutes") == true
        }
    }
}
