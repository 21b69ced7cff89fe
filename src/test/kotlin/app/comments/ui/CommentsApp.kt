package app.comments.ui

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import com.google.firebase.firestore.FirebaseFirestore
import com.norvino.sportvectru.data.models.comments.Comments
import kotlinx.coroutines.runBlocking
import app.ui.auth.pick
import testing.App
import java.io.File

/**
 * The comments sheets as their user opens them from MainActivity: of the live match on the home screen
 * (Barcelona - Real Madrid, [match]) and of the first article of the news ([article]).
 */
class CommentsApp(private val rule: ComposeTestRule) {
    val app = App(rule)
    val match = "1036003"
    val article = "haaland-double-sinks-liverpool"
    private val rulesKey = booleanPreferencesKey("comment_key")

    // the earlier tests' comments of both posts gone (the stand-in outlives a test)
    init {
        listOf(match, article).forEach { post -> comments(post).get().result.documents.forEach { comments(post).document(it.id).delete() } }
    }

    /** The comments of [post] in the Firestore stand-in. */
    fun comments(post: String) = FirebaseFirestore.getInstance().collection("post_comments").document(post).collection("post_comments")

    /** Adds a comment to [post] (under a new id: the stand-in outlives a test, and so would its replies). */
    fun add(post: String, text: String, uid: String = "someone") =
        comments(post).document("c${System.nanoTime()}").set(Comments(text = text, userUid = uid))

    /** Starts the app with the comment rules agreed to, or never seen. */
    fun start(rulesAgreed: Boolean = true) {
        runBlocking { app.apis.container.dataStore.get().edit { if (rulesAgreed) it[rulesKey] = false else it.remove(rulesKey) } }
        app.start()
    }

    /** The nodes on screen that [matcher] accepts, in the screen's order (a hidden sheet's nodes lie off screen). */
    private fun shown(matcher: SemanticsMatcher): List<SemanticsNode> {
        fun inOrder(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { inOrder(it) }
        return rule.onAllNodes(isRoot()).fetchSemanticsNodes().flatMap { inOrder(it) }.filter { it.boundsInRoot.height > 0f && matcher.matches(it) }
    }

    private fun click(node: SemanticsNode) = rule.onNode(SemanticsMatcher("node ${node.id}") { it.id == node.id }).performSemanticsAction(SemanticsActions.OnClick)

    /** Waits for [text] on screen. */
    fun see(text: String) = app.until("\"$text\" on screen") { shown(hasText(text)).isNotEmpty() }

    /** Waits for [text] on screen and clicks it. */
    fun tap(text: String) {
        see(text)
        click(shown(hasText(text)).first())
    }

    /** The comments sheet is open: its text field is on screen. */
    fun sheetOpen() = app.until("the comments sheet") { shown(hasSetTextAction()).isNotEmpty() }

    /** Home -> the live match -> its comments chip. */
    fun openMatch(rulesAgreed: Boolean = true) {
        start(rulesAgreed)
        app.click("Barcelona")
        app.see("Second Half")
        app.click(" comments")
        if (rulesAgreed) sheetOpen()
    }

    /** News -> the article -> its comments chip (in the running app unless [fresh]). */
    fun openArticle(fresh: Boolean = true) {
        if (fresh) start()
        app.click("News")
        app.click("Haaland and Foden sink Liverpool")
        app.click(" comments")
        sheetOpen()
    }

    /** Types [text] (if any) into the uppermost sheet's field and taps its send button (after the image picker). */
    fun send(text: String) {
        val field = shown(hasSetTextAction()).last()
        if (text.isNotEmpty()) rule.onNode(SemanticsMatcher("field") { it.id == field.id }).performTextInput(text)
        click(buttonsIn(field).last())
    }

    /** Taps the uppermost sheet's image icon and picks [picture] in the picker. */
    fun attach(picture: File) {
        click(buttonsIn(shown(hasSetTextAction()).last()).first())
        app.pick(picture)
    }

    /** The clickable nodes in [field]: the image icon first, the send button last. */
    private fun buttonsIn(field: SemanticsNode) = shown(hasClickAction() and hasAnyAncestor(SemanticsMatcher("in the field") { it.id == field.id }))

    /** The texts of [post]'s comments by their authors. */
    fun stored(post: String) = comments(post).get().result.documents.map { it["text"] to it["userUid"] }.toSet()
}
