package app.comments.ui

import android.os.Looper
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import com.norvino.sportvectru.data.models.comments.Comments
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import livescore2.CommentsSheetContent
import livescore2.CommentsSheetWithReplies
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.Screens
import testing.setScreen

/** The comment rules, shown with the comments sheet until they are agreed to (its own class: the flag outlives a test). */
@OptIn(ExperimentalMaterialApi::class)
@RunWith(RobolectricTestRunner::class)
class CommentRulesTest {
    @get:Rule val rule = createComposeRule()
    private val screens = Screens()

    @After fun close() = screens.close()

    private fun until(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "condition not met" }
            shadowOf(Looper.getMainLooper()).idle()
            rule.mainClock.advanceTimeBy(100)
            Thread.sleep(10)
        }
    }

    private fun shown(text: String) = rule.onAllNodesWithText(text, substring = true, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun theRulesShowUntilAgreedTo() {
        rule.mainClock.autoAdvance = false
        screens.user.getComments("7")
        rule.setScreen(screens) {
            val result = screens.user.comments.collectAsState()
            val replySheet = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
            val commentSheet = rememberModalBottomSheetState(ModalBottomSheetValue.Expanded, skipHalfExpanded = true)
            val parent = remember { mutableStateOf<Comments?>(null) }
            val replies = remember { mutableStateListOf<Comments>() }
            val scope = rememberCoroutineScope()
            ModalBottomSheetLayout(sheetContent = { CommentsSheetContent(replySheet, 7, parent, screens.user, replies)(this) }, sheetState = replySheet) {
                ModalBottomSheetLayout(
                    sheetContent = { CommentsSheetWithReplies(commentSheet, 7, replySheet, screens.user, result.value, replies, parent, scope)(this) },
                    sheetState = commentSheet
                ) {}
            }
        }
        until { shown("I agree") }
        rule.onNodeWithText("I agree").performSemanticsAction(SemanticsActions.OnClick) // a click into a dialog window isn't dispatched here
        until { !shown("I agree") && !runBlocking { screens.user.showAuthPrompt.first() } }
        assertFalse(runBlocking { screens.user.showAuthPrompt.first() })
    }
}
