/*
 * Runs the whole app from MainActivity's launcher intent against the local server, through App. It
 * covers the first and later runs, the bottom bar, the drawer's web pages, deep links and signing
 * out. App.start takes an onboarding flag and an optional data URI. Each scenario is closed before
 * the app is started again within the same test.
 */
package com.norvino.sportvectru

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.App

/** The app as its user starts it: MainActivity through its launcher intent, against the local server. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val app = App(rule)

    @After fun close() = app.close()

    @Test fun theFirstRunOpensTheOnboardingALaterRunHome() {
        // With onboarded set to false the onboarding shows first; its Skip is only checked for,
        // not pressed.
        app.start(onboarded = false)
        app.see("Live scores")
        app.see("Skip")
        // Closing the first scenario before starting again keeps a single MainActivity at a time.
        app.scenario!!.close()
        app.start(onboarded = true)
        app.see("Fixtures")
        app.see("Explore")
    }

    @Test fun theBottomBarReachesItsScreens() {
        app.start()
        app.click("News")
        app.see("Transfers")
        app.click("Explore")
        app.see("Top scorers")
        // tapped again, it stacks nothing: Back leads home
        app.click("Explore")
        app.back()
        app.gone("Top scorers")
        // A text from home's content confirms where Back led.
        app.see("Barcelona")
    }

    // The drawer's pages and Explore's live stream open with their title and load their address.
    @Test fun theWebPagesOpenWithTheirTitleAndAddress() {
        app.start()
        // Each triple holds the drawer item, the title the page shows, and the path the page
        // loads.
        val pages = listOf(
            Triple("Privacy Policy", "Privacy policy", "privacy-policy"), Triple("DMCA", "DMCA", "dmca"),
            Triple("Contact Us", "Contact us", "contact-us-2"), Triple("Terms and Conditions", "Terms and conditions", "terms-and-conditions"),
            Triple("FAQ", "FAQ", "frequently-ask-questions"), Triple("About Us", "About us", "about-2"),
        )
        for ((item, title, path) in pages) {
            app.openDrawer()
            app.click(item)
            page(title, path)
            // The top bar's Back returns home before the next drawer item is opened.
            rule.onNodeWithContentDescription("Back").performClick()
        }
        app.click("Explore")
        app.click("Live stream")
        page("Live stream", "live-stream-for-free")
    }

    /**
     * Waits for both the exact address, with its trailing slash, and the title on screen.
     */
    private fun page(title: String, path: String) = app.until("the page $path") {
        app.page()?.lastLoadedUrl == "https://homepage.example/$path/" && rule.onAllNodesWithText(title).fetchSemanticsNodes().isNotEmpty()
    }

    @Test fun deepLinksOpenTheirMatchAndArticle() {
        // A custom-scheme link opens the match with that id straight from launch.
        app.start(data = "sportvectru://match/1035000")
        app.see("Match Finished")
        app.see("Liverpool")
        app.scenario!!.close()
        // An https link under the news path opens the article named by its last segment.
        app.start(data = "https://homepage.example/news/haaland-double-sinks-liverpool")
        // The article's body, in its page (home, under it, shows the title too)
        app.until("the article's body") {
            // The body is loaded as data with a base URL, so its text is searched in that data
            // instead of on screen.
            app.page()?.lastLoadDataWithBaseURL?.data?.contains("Mohamed Salah levelled") == true
        }
    }

    @Test fun signingOutFromTheDrawerLeadsBackToTheAuthScreens() {
        app.signIn()
        app.start()
        app.openDrawer()
        app.click("Sign out")
        app.see("Are you sure")
        // Only clickable nodes reading exactly Sign Out count, and the first of them is pressed to
        // confirm.
        rule.onAllNodes(hasText("Sign Out") and hasClickAction())[0].performClick()
        // Sign In shows in the drawer once the user is signed out, and it leads to the auth home.
        app.click("Sign In")
        app.see("Welcome to Sportvectru")
    }
}
