package ui

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.App

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class AuthHomeScreenTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val app = App(rule)

    @After fun close() = app.close()

    // the drawer's Sign In opens the auth home; it leads to the terms, the privacy policy and, as a guest, home
    @Test fun leadsToTermsPrivacyAndHomeAsAGuest() {
        app.start()
        app.openDrawer()
        app.click("Sign In")
        app.click("Terms and conditions")
        app.gone("Welcome to Sportvectru")
        app.see("Terms and conditions")
        app.back()
        app.click("Privacy Policy")
        app.see("Privacy policy")
        app.back()
        app.click("Continue as guest")
        app.gone("Welcome to Sportvectru")
        app.see("Live matches")
    }
}
