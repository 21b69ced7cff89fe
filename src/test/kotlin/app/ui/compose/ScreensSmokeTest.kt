package app.ui.compose

import androidx.compose.material3.Text
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import app.di.ViewModelProviders
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.Screens
import testing.setScreen

@RunWith(RobolectricTestRunner::class)
class ScreensSmokeTest {
    @get:Rule val rule = createComposeRule()
    private val screens = Screens()

    @After fun close() = screens.close()

    @Test fun composesUnderTheLocals() {
        rule.setScreen(screens) { Text(ViewModelProviders.AppViewModel.current.javaClass.simpleName) }
        rule.onNodeWithText("AppViewModel").assertIsDisplayed()
    }
}
