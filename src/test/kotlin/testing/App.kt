package testing

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.livescore.repository.LocalApis
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.runBlocking
import localapi.LocalApiServer
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWebView

/**
 * The app as its user runs it: MainActivity through its launcher intent, against the local server
 * (LocalApis). Use with `createEmptyComposeRule()` and call [close] after each test.
 */
class App(private val rule: ComposeTestRule, val apis: LocalApis = LocalApis()) {
    val context: Context = ApplicationProvider.getApplicationContext()
    var scenario: ActivityScenario<ComponentActivity>? = null

    /** Starts MainActivity from the launcher's intent; [data] makes it a deep link. */
    fun start(onboarded: Boolean = true, data: String? = null) {
        runBlocking { apis.container.dataStore.get().edit { it[booleanPreferencesKey("onboarding_key")] = onboarded } }
        // A link is opened as another app would: a VIEW intent that the manifest's filter takes to MainActivity
        val intent = if (data == null) context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        else Intent(Intent.ACTION_VIEW, Uri.parse(data)).setPackage(context.packageName)
        scenario = ActivityScenario.launch(intent)
    }

    /** Signs a new user in through the Firebase stand-in (before [start]); returns its email. */
    fun signIn(): String = "fan${System.nanoTime()}@example.com".also {
        FirebaseAuth.getInstance().apply { signOut(); createUserWithEmailAndPassword(it, "secret1") }
    }

    /** Runs the app (its clock, main looper and the server's answers) until [condition] holds. */
    fun until(what: String, condition: () -> Boolean) {
        rule.mainClock.autoAdvance = false
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            if (condition()) return
            rule.mainClock.advanceTimeBy(100)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        throw AssertionError("$what never came; shown: ${shown()}")
    }

    /** Runs the app until [text] shows (as a part of a text). */
    fun see(text: String) = until("\"$text\"") { rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    /** The visible texts of every window. */
    fun shown(): String = rule.onAllNodes(isRoot()).fetchSemanticsNodes().joinToString { root -> texts(root).joinToString("|") }

    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + node.children.flatMap { texts(it) }

    /** Runs the app until no node shows [text] (the screen it leaves has gone). */
    fun gone(text: String) = until("\"$text\" gone") { rule.onAllNodesWithText(text).fetchSemanticsNodes().isEmpty() }

    /** Waits for [text] and clicks the first node showing it (its click action: it may lie below a scrolled-in part). */
    fun click(text: String) {
        see(text)
        rule.onAllNodesWithText(text, substring = true)[0].performSemanticsAction(SemanticsActions.OnClick)
    }

    /** The home screen's drawer button: the top-left clickable node on screen (the closed drawer lies left of it; a hidden node has no size). */
    fun openDrawer() {
        see("SPORT")
        val button = rule.onAllNodes(hasClickAction()).fetchSemanticsNodes().filter { it.boundsInRoot.left >= 0f && it.boundsInRoot.width > 0f }
            .minBy { it.boundsInRoot.top * 10_000 + it.boundsInRoot.left }
        rule.onNode(SemanticsMatcher("drawer button") { it.id == button.id }).performClick()
    }

    /** The system back button. */
    fun back() = activity { (it as ComponentActivity).onBackPressedDispatcher.onBackPressed() }

    /** The page (WebView) that MainActivity shows, if any. */
    fun page(): ShadowWebView? {
        var page: ShadowWebView? = null
        activity { page = it.window.decorView.webView()?.let { view -> shadowOf(view) } }
        return page
    }

    private fun View.webView(): WebView? =
        this as? WebView ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).webView() } }

    /** Runs [block] with the running MainActivity. */
    fun activity(block: (Activity) -> Unit) {
        scenario!!.onActivity(block)
    }

    private var port = 0
    private var restarted: LocalApiServer? = null

    /** Stops the local server: the app's requests fail. */
    fun offline() {
        port = apis.server.port
        apis.server.stop()
    }

    /** Starts the local server again on its port. */
    fun online() {
        restarted = LocalApiServer(port).start()
    }

    fun close() {
        restarted?.stop()
        scenario?.close()
        FirebaseAuth.getInstance().signOut()
        apis.close()
    }
}
