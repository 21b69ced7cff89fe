package com.norvino.sportvectru

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.livescore.repository.LocalApis
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app as its user starts it: MainActivity through its launcher intent, against the local server. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val apis = LocalApis()
    private var scenario: ActivityScenario<ComponentActivity>? = null

    @After fun close() {
        scenario?.close()
        apis.close()
    }

    /** The launcher's intent; [data] makes it a deep link. */
    private fun start(onboarded: Boolean, data: String? = null) {
        runBlocking { apis.container.dataStore.get().edit { it[booleanPreferencesKey("onboarding_key")] = onboarded } }
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        // A link opened inside the app's task (a new task would make the nav controller restart it)
        if (data != null) intent.action(Intent.ACTION_VIEW).setFlags(0).data = Uri.parse(data)
        scenario = ActivityScenario.launch(intent)
    }

    private fun Intent.action(action: String) = apply { this.action = action }

    /** Runs the app (its clock, main looper and the server's answers) until [text] shows. */
    private fun see(text: String) {
        rule.mainClock.autoAdvance = false
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            if (rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()) return
            rule.mainClock.advanceTimeBy(100)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val shown = rule.onAllNodes(isRoot()).fetchSemanticsNodes().joinToString { root -> texts(root).joinToString("|") }
        throw AssertionError("\"$text\" never showed; shown: $shown")
    }

    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + node.children.flatMap { texts(it) }

    private fun click(text: String) {
        see(text)
        // The click action itself: the drawer's lower items may lie below its scrolled-in part.
        rule.onAllNodesWithText(text, substring = true).onFirst().performSemanticsAction(SemanticsActions.OnClick)
    }

    private fun androidx.compose.ui.test.SemanticsNodeInteractionCollection.onFirst() = this[0]

    /** The home screen's drawer button: the top-left clickable node on screen (the closed drawer lies left of it). */
    private fun openDrawer() {
        see("SPORT")
        val button = rule.onAllNodes(hasClickAction()).fetchSemanticsNodes().filter { it.boundsInRoot.left >= 0f }
            .minBy { it.boundsInRoot.top * 10_000 + it.boundsInRoot.left }
        rule.onNode(SemanticsMatcher("drawer button") { it.id == button.id }).performClick()
    }

    @Test fun theFirstRunOpensTheOnboardingALaterRunHome() {
        start(onboarded = false)
        see("Live scores")
        see("Skip")
        scenario!!.close()
        start(onboarded = true)
        see("Fixtures")
        see("Explore")
    }

    @Test fun theBottomBarAndTheDrawerReachTheirScreensAndAWebPageOpensWithItsTitle() {
        start(onboarded = true)
        openDrawer()
        click("Privacy Policy")
        see("Privacy policy")
        rule.onNodeWithContentDescription("Back").performClick()
        click("News")
        see("Transfers")
        click("Explore")
        see("Top scorers")
    }

    @Test fun deepLinksOpenTheirMatchAndArticle() {
        start(onboarded = true, data = "sportvectru://match/1035000")
        see("Manchester City")
        see("Liverpool")
        scenario!!.close()
        start(onboarded = true, data = "https://homepage.example/news/haaland-double-sinks-liverpool")
        see("Haaland and Foden sink Liverpool at the Etihad")
    }

    @Test fun signingOutFromTheDrawerLeadsBackToTheAuthScreens() {
        FirebaseAuth.getInstance().apply { signOut(); createUserWithEmailAndPassword("fan${System.nanoTime()}@example.com", "secret1") }
        start(onboarded = true)
        openDrawer()
        click("Sign out")
        see("Are you sure")
        rule.onAllNodes(hasText("Sign Out") and hasClickAction()).onFirst().performClick()
        click("Sign In")
        see("Welcome to Sportvectru")
    }
}
