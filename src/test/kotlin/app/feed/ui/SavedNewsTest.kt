package app.feed.ui

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTouchInput
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.norvino.sportvectru.data.models.blog.BlogItem
import com.norvino.sportvectru.data.models.blog.Excerpt
import com.norvino.sportvectru.data.models.blog.Title
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.App

/** The signed-in user's saved news, from the drawer. */
@RunWith(RobolectricTestRunner::class)
class SavedNewsTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val app = App(rule)

    @After fun close() = app.close()

    private fun savedNews() = FirebaseFirestore.getInstance().collection("users")
        .document(FirebaseAuth.getInstance().currentUser!!.uid).collection("saved_news")

    private fun save(slug: String, title: String) =
        savedNews().document(slug).set(BlogItem("2024-05-01T10:00:00", null, null, slug.length, Title(title), Excerpt("<p>A match report</p>"), slug))

    // A long press selects an article, the bar's delete action asks to confirm, and confirming
    // removes it from the list and from the user's saved news.
    @Test fun removesTheSelectedArticle() {
        app.signIn()
        save("derby-day", "Derby day")
        save("cup-final", "Cup final")
        app.start()
        app.openDrawer()
        app.click("Saved news")
        app.see("Cup final")
        rule.onNodeWithText("Derby day").performTouchInput { longClick() }
        app.see("1 Selected")
        // the selection bar's delete button, the last of the top bars (the screens below come earlier in the tree)
        val delete = rule.onAllNodes(hasClickAction()).fetchSemanticsNodes().last { it.boundsInRoot.bottom in 1f..60f }.id
        rule.onNode(SemanticsMatcher("delete") { it.id == delete }).performSemanticsAction(SemanticsActions.OnClick)
        app.see("Remove 1 items")
        app.click("Confirm")
        app.until("the removal") { savedNews().get().result.map { it.id } == listOf("cup-final") }
        app.until("the list without it, out of selection") {
            rule.onAllNodesWithText("Derby day").fetchSemanticsNodes().isEmpty() && rule.onAllNodesWithText("Selected", substring = true).fetchSemanticsNodes().isEmpty()
        }
        app.see("Cup final")
    }
}
