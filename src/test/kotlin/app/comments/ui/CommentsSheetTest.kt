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
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.ui.action.NavigationAction
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.norvino.sportvectru.data.models.comments.Comments
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import livescore2.CommentsSheetContent
import app.blog.CommentsSheetContent as ArticleRepliesSheet
import app.blog.CommentsSheetContent2
import livescore2.CommentsSheetWithReplies
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import testing.Screens
import testing.setScreen

/** The comments sheet of a match (livescore2's two sheets, as the match screen holds them). */
@OptIn(ExperimentalMaterialApi::class)
@RunWith(RobolectricTestRunner::class)
class CommentsSheetTest {
    @get:Rule val rule = createComposeRule()
    private val screens = Screens()
    private val auth = FirebaseAuth.getInstance()
    private val matchId = (System.nanoTime() % 1_000_000).toInt() // the Firestore stand-in outlives a test
    private val comments get() = FirebaseFirestore.getInstance().collection("post_comments").document("$matchId").collection("post_comments")

    @After fun close() {
        auth.signOut()
        screens.close()
    }

    private fun signIn() = auth.apply { signOut(); createUserWithEmailAndPassword("fan${System.nanoTime()}@example.com", "secret1") }.currentUser!!.uid

    /** The comment-rules dialog confirmed once (its job runs on the main thread). */
    private fun rulesSeen() {
        screens.user.confirmAuthPrompt()
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (!runBlocking { screens.user.showAuthPrompt.first() }) return
            Thread.sleep(50)
        }
        error("rules never confirmed")
    }

    /** Runs frames until [condition] holds (the placeholders' shimmer never lets Compose idle). */
    private fun until(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "condition not met" }
            shadowOf(Looper.getMainLooper()).idle()
            rule.mainClock.advanceTimeBy(100)
            Thread.sleep(10)
        }
    }

    private fun shown(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    private fun openSheet() {
        rule.mainClock.autoAdvance = false
        screens.user.getComments("$matchId")
        rule.setScreen(screens) {
            val result = screens.user.comments.collectAsState()
            val replySheet = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
            val commentSheet = rememberModalBottomSheetState(ModalBottomSheetValue.Expanded, skipHalfExpanded = true)
            val parent = remember { mutableStateOf<Comments?>(null) }
            val replies = remember { mutableStateListOf<Comments>() }
            val scope = rememberCoroutineScope()
            ModalBottomSheetLayout(sheetContent = { CommentsSheetContent(replySheet, matchId, parent, screens.user, replies)(this) }, sheetState = replySheet) {
                ModalBottomSheetLayout(
                    sheetContent = { CommentsSheetWithReplies(commentSheet, matchId, replySheet, screens.user, result.value, replies, parent, scope)(this) },
                    sheetState = commentSheet
                ) {}
            }
        }
    }

    private fun sendButton() = rule.onAllNodes(hasClickAction() and hasAnyAncestor(hasSetTextAction()))[1]

    private fun send(text: String) {
        // the comments sheet's field comes first; the hidden replies sheet has its own
        rule.onAllNodes(hasSetTextAction())[0].performTextInput(text)
        sendButton().performClick()
    }

    @Test
    fun commentsAreListedLiveAndPostedWhenSignedIn() {
        comments.document("first").set(Comments(text = "What a goal", userUid = "someone"))
        rulesSeen()
        ShadowLog.reset()
        val uid = signIn()
        openSheet()
        until { shown("What a goal") }
        rule.onNodeWithText("1 comments").assertExists()
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg.startsWith("commenting") && it.msg.contains("$matchId") })

        send("Great match")
        until { shown("2 comments") }
        rule.onAllNodesWithText("Great match")[0].assertExists()
        val posted = comments.get().result.documents.map { it.toObject(Comments::class.java)!! }.single { it.text == "Great match" }
        assertEquals(uid, posted.userUid)
    }

    @Test
    fun signedOutPostingIsRefusedAndEmptyTextNotSent() {
        rulesSeen()
        auth.signOut()
        openSheet()
        until { shown("No comments yet") }
        sendButton().performClick()
        until { true }
        assertEquals(null, screens.app.sessionState.value)
        send("Hello")
        until { screens.app.sessionState.value != null }
        assertEquals("You need to be logged in", (screens.app.sessionState.value as NavigationAction.ShowSnackbar).message)
        assertTrue(comments.get().result.isEmpty())
    }

    @Test
    fun likeIsToggledWithItsCount() {
        comments.document("first").set(Comments(text = "What a goal", userUid = "someone"))
        rulesSeen()
        signIn()
        openSheet()
        until { shown("0 likes") }
        rule.onAllNodesWithText("0 likes")[0].performClick()
        until { shown("1 likes") }
        rule.onAllNodesWithText("1 likes")[0].performClick()
        until { shown("0 likes") }
    }

    @Test
    fun actionsOfferDeleteOnlyToTheAuthor() {
        val uid = signIn()
        comments.document("theirs").set(Comments(text = "Their take", userUid = "someone"))
        comments.document("mine").set(Comments(text = "My take", userUid = uid))
        rulesSeen()
        openSheet()
        until { shown("Their take") && shown("My take") }
        rule.onNodeWithText("Their take").performClick()
        until { shown("Select an action") }
        rule.onNodeWithText("Report violation").assertExists()
        rule.onNodeWithText("Delete Comment").assertDoesNotExist()
        rule.onNodeWithText("Dismiss").performClick()
        until { !shown("Select an action") }
        rule.onNodeWithText("My take").performClick()
        until { shown("Delete Comment") }
        rule.onNodeWithText("Delete Comment").performClick()
        until { comments.get().result.documents.none { it.id == "mine" } }
    }

    @Test
    fun replyIsWrittenUnderItsComment() {
        comments.document("first").set(Comments(text = "What a goal", userUid = "someone"))
        rulesSeen()
        signIn()
        openSheet()
        until { shown("reply") }
        rule.onAllNodesWithText("reply")[0].performClick()
        until { shown("No replies yet") }
        rule.onAllNodes(hasSetTextAction())[1].performTextInput("Agreed")
        rule.onAllNodes(hasClickAction() and hasAnyAncestor(hasSetTextAction()))[3].performClick()
        until { shown("1 replies") }
        assertEquals("Agreed", comments.document("first").collection("replies").get().result.documents.single().toObject(Comments::class.java)?.text)
    }

    @Test
    fun articleSheetListsCommentsAndOpensReplies() {
        val slug = "article-$matchId"
        FirebaseFirestore.getInstance().collection("post_comments").document(slug).collection("post_comments")
            .document("first").set(Comments(text = "Nice read", userUid = "someone"))
        rulesSeen()
        rule.mainClock.autoAdvance = false
        screens.user.getComments(slug)
        rule.setScreen(screens) {
            val result = screens.user.comments.collectAsState()
            val replySheet = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
            val commentSheet = rememberModalBottomSheetState(ModalBottomSheetValue.Expanded, skipHalfExpanded = true)
            val parent = remember { mutableStateOf<Comments?>(null) }
            val replies = remember { mutableStateListOf<Comments>() }
            val scope = rememberCoroutineScope()
            ModalBottomSheetLayout(sheetContent = { ArticleRepliesSheet(replySheet, slug, parent, screens.user, replies)(this) }, sheetState = replySheet) {
                ModalBottomSheetLayout(
                    sheetContent = { with(CommentsSheetContent2(commentSheet, slug, replySheet, screens.user, result.value, 0, replies, parent, scope)) { invoke() } },
                    sheetState = commentSheet
                ) {}
            }
        }
        until { shown("Nice read") }
        rule.onAllNodesWithText("reply")[0].performClick()
        until { shown("No replies yet") }
    }
}
