package app.comments.ui

import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import java.io.File

/** The comments sheet of a match and of an article, opened from MainActivity. */
@RunWith(RobolectricTestRunner::class)
class CommentsSheetTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val sheet = CommentsApp(rule)
    private val app = sheet.app

    @After fun close() = app.close()

    private fun uid() = FirebaseAuth.getInstance().currentUser!!.uid

    private fun shown(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    // a match's comments are listed live; a signed-in user's comment is posted under their uid, an empty one is not
    @Test
    fun aMatchsCommentsAreListedAndPostedWhenSignedIn() {
        sheet.add(sheet.match, "What a goal")
        app.signIn()
        ShadowLog.reset()
        sheet.openMatch()
        app.see("What a goal")
        app.see("1 comments")
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg.startsWith("commenting") && it.msg.contains(sheet.match) })
        sheet.send("")
        sheet.send("Great match")
        app.see("2 comments")
        app.see("Great match")
        assertEquals(setOf("What a goal" to "someone", "Great match" to uid()), sheet.stored(sheet.match))
    }

    // an attached image is uploaded and posted with the comment
    @Test
    fun aCommentIsPostedWithItsImage() {
        app.signIn()
        sheet.openMatch()
        app.see("No comments yet")
        val picture = File(app.context.cacheDir, "goal.png").apply { writeBytes(byteArrayOf(4, 5, 6)) }
        sheet.attach(picture)
        sheet.send("Look at this")
        app.see("1 comments")
        val image = sheet.comments(sheet.match).get().result.documents.single()["extraImage"] as String
        assertEquals(listOf<Byte>(4, 5, 6), File(Uri.parse(image).path!!).readBytes().toList())
    }

    // the comments of a post opened before no longer replace those of the post shown
    @Test
    fun anEarlierPostsCommentsStayOutOfTheSheet() {
        sheet.add(sheet.article, "Nice read")
        app.signIn()
        sheet.openMatch()
        app.see("No comments yet")
        app.back()
        app.back()
        sheet.openArticle(fresh = false)
        sheet.see("Nice read")
        sheet.add(sheet.match, "What a goal")
        var frames = 0
        app.until("a few frames") { frames++ == 5 }
        assertTrue(shown("Nice read") && !shown("What a goal"))
    }

    // a comment sent while the server can't be reached is reported as not posted
    @Test
    fun aCommentSentOfflineIsReported() {
        app.signIn()
        sheet.openMatch()
        app.see("No comments yet")
        app.offline()
        sheet.send("Great match")
        app.see("Couldn't get Prediction, check your network settings")
    }

    // a signed-out user's comment is refused with a prompt to log in
    @Test
    fun signedOutPostingIsRefused() {
        sheet.openMatch()
        app.see("No comments yet")
        sheet.send("Hello")
        app.see("You need to be logged in")
        assertEquals(emptySet<Any>(), sheet.stored(sheet.match))
    }

    // a reply is written under its comment from the replies sheet
    @Test
    fun aReplyIsWrittenUnderItsComment() {
        sheet.add(sheet.match, "What a goal")
        app.signIn()
        sheet.openMatch()
        replyUnderTheComment(sheet.match)
    }

    private fun replyUnderTheComment(post: String) {
        sheet.tap("reply")
        sheet.see("No replies yet")
        sheet.send("Agreed")
        app.see("1 replies")
        val parent = sheet.comments(post).get().result.documents.single().id
        assertEquals(listOf("Agreed"), sheet.comments(post).document(parent).collection("replies").get().result.documents.map { it["text"] })
    }

    // a like is toggled with its count
    @Test
    fun aLikeIsToggledWithItsCount() {
        sheet.add(sheet.match, "What a goal")
        app.signIn()
        sheet.openMatch()
        app.see("What a goal")
        sheet.tap("0 likes")
        app.see("1 likes")
        sheet.tap("1 likes")
        app.until("the like taken back") { !shown("1 likes") }
    }

    // the actions of another's comment report it; the author's own comment can be deleted
    @Test
    fun anothersCommentIsReportedTheAuthorsOwnDeleted() {
        app.signIn()
        sheet.add(sheet.match, "Their take")
        sheet.add(sheet.match, "My take", uid = uid())
        sheet.openMatch()
        sheet.tap("Their take")
        app.see("Select an action")
        assertTrue(!shown("Delete Comment"))
        app.click("Report violation")
        app.until("the report") { FirebaseFirestore.getInstance().collection("Violations").get().result.documents.any { it["text"] == "Their take" } }
        sheet.tap("My take")
        app.click("Delete Comment")
        app.until("the deletion") { sheet.stored(sheet.match).none { it.first == "My take" } }
    }

    // an article's comments are listed in its sheet and a reply is written under one
    @Test
    fun anArticlesCommentsAreListedAndRepliedTo() {
        sheet.add(sheet.article, "Nice read")
        app.signIn()
        sheet.openArticle()
        app.see("Nice read")
        replyUnderTheComment(sheet.article)
    }
}
