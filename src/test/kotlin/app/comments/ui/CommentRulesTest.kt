package app.comments.ui

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The comment rules, shown over the comments sheet until they are agreed to. */
@RunWith(RobolectricTestRunner::class)
class CommentRulesTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val sheet = CommentsApp(rule)
    private val app = sheet.app

    @After fun close() = app.close()

    // the rules show when the sheet opens; agreeing stores it, and the sheet stays open
    @Test
    fun theRulesShowUntilAgreedTo() {
        sheet.openMatch(rulesAgreed = false)
        app.see("Rules and Regulations")
        app.click("I agree")
        app.until("the rules closed") { !app.shown().contains("Rules and Regulations") }
        sheet.sheetOpen()
        app.until("the agreement stored") { runBlocking { app.apis.container.dataStore.get().data.first()[booleanPreferencesKey("comment_key")] } == false }
    }
}
