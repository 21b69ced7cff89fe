/*
 * Launches the app with the onboarding flag off and moves through its three pages: the first by a
 * swipe, the second by Continue. It then checks that Get started lands on home and that the
 * DataStore key onboarding_key ends up true.
 */
package dk

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.App

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class OnBoardingTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val app = App(rule)

    @After fun close() = app.close()

    // the pager's page in view (the pager clips the others to no size)
    private fun inView(text: String) = app.until("\"$text\" in view") {
        // A plain text match would also find pages held off screen, so only a node with nonzero
        // width counts as the page in view.
        rule.onAllNodes(hasText(text)).fetchSemanticsNodes().any { it.boundsInRoot.width > 0f }
    }

    // the first run's onboarding: swipe and Continue through the pages, Get started goes home and is remembered
    @Test fun swipeAndContinueThroughThePagesThenFinish() {
        // Writes onboarding_key false before launch, so the app opens on the onboarding rather
        // than home.
        app.start(onboarded = false)
        inView("Live scores")
        // The pager is found as the node with a horizontal scroll range; onNode fails unless
        // exactly one such node exists.
        rule.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.HorizontalScrollAxisRange)).performTouchInput { swipeLeft() }
        inView("News and videos")
        app.click("Continue")
        inView("Predict and earn")
        app.click("Get started")
        app.see("Live matches")
        // Polled, because the DataStore write may land after home is already drawn. runBlocking
        // reads the first value the preferences flow emits.
        app.until("the onboarding remembered") {
            runBlocking { app.apis.container.dataStore.get().data.first()[booleanPreferencesKey("onboarding_key")] } == true
        }
    }
}
