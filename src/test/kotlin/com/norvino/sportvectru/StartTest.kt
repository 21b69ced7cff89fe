package com.norvino.sportvectru

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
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
        app.start(onboarded = false)
        app.see("Live scores")
        app.see("Skip")
        app.scenario!!.close()
        app.start(onboarded = true)
        app.see("Fixtures")
        app.see("Explore")
    }

    @Test fun theBottomBarAndTheDrawerReachTheirScreensAndAWebPageOpensWithItsTitle() {
        app.start()
        app.openDrawer()
        app.click("Privacy Policy")
        app.see("Privacy policy")
        rule.onNodeWithContentDescription("Back").performClick()
        app.click("News")
        app.see("Transfers")
        app.click("Explore")
        app.see("Top scorers")
    }

    @Test fun deepLinksOpenTheirMatchAndArticle() {
        app.start(data = "sportvectru://match/1035000")
        app.see("Manchester City")
        app.see("Liverpool")
        app.scenario!!.close()
        app.start(data = "https://homepage.example/news/haaland-double-sinks-liverpool")
        app.see("Haaland and Foden sink Liverpool at the Etihad")
    }

    @Test fun signingOutFromTheDrawerLeadsBackToTheAuthScreens() {
        app.signIn()
        app.start()
        app.openDrawer()
        app.click("Sign out")
        app.see("Are you sure")
        rule.onAllNodes(hasText("Sign Out") and hasClickAction())[0].performClick()
        app.click("Sign In")
        app.see("Welcome to Sportvectru")
    }
}
