package app.feed.ui

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTouchInput
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.App

/** The signed-in user's saved fixtures, from the drawer: list, open, select and remove. */
@RunWith(RobolectricTestRunner::class)
class SavedFixturesTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val app = App(rule)

    @After fun close() = app.close()

    private fun shown(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /** The user's saved fixtures in the Firestore stand-in, where the match screen's heart puts them. */
    private fun saved() = FirebaseFirestore.getInstance().collection("users").document(FirebaseAuth.getInstance().currentUser!!.uid)
        .collection("saved_fixtures")

    // The saved fixtures are listed; a tap opens the match; a long press selects, taps toggle, delete removes the selected
    @Test
    fun savedFixturesAreListedOpenedSelectedAndRemoved() {
        app.signIn()
        // Liverpool - Arsenal (finished) is kept, Chelsea - Manchester City (live) removed
        val (kept, removed) = listOf(1035003, 1035004)
        runBlocking {
            listOf(kept, removed).forEach { saved().document("$it").set(app.apis.container.livescoreApi.get().fetchFixtureById(it).body()!!.response!!.single()) }
        }
        app.start()
        app.openDrawer()
        app.click("Saved fixtures")
        app.until("the saved fixtures") { shown("Liverpool") && shown("Chelsea") }

        app.click("Liverpool")
        app.see("Match Finished")
        app.back()
        app.see("Chelsea")

        rule.mainClock.autoAdvance = true
        rule.onNodeWithText("Chelsea").performTouchInput { longClick() }
        app.see("1 Selected")
        app.click("Liverpool")
        app.see("2 Selected")
        app.click("Liverpool")
        app.see("1 Selected")
        rule.onNode(hasClickAction() and hasAnySibling(hasContentDescription("Cancel"))).performSemanticsAction(SemanticsActions.OnClick)
        app.see("Remove 1 items")
        app.click("Confirm")
        app.until("the removal") { !shown("Chelsea") && shown("Liverpool") }
        assertEquals(listOf("$kept"), saved().get().result.documents.map { it.id })
    }
}
