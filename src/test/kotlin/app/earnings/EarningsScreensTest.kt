package app.earnings

import androidx.compose.runtime.collectAsState
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextReplacement
import app.remote.online.balanceDocument
import app.remote.online.transactionsCollection
import app.ui.action.DialogAction
import app.ui.action.NavigationAction
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.norvino.sportvectru.data.models.predictions.FixturePrediction
import com.norvino.sportvectru.data.models.transactions.TransactionItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.Screens
import testing.setScreen
import java.util.Date

/** The earnings screens with the container's view models, the local backend and the Firestore stand-in. */
@RunWith(RobolectricTestRunner::class)
class EarningsScreensTest {
    @get:Rule val rule = createComposeRule()
    private val screens = Screens()
    private val auth = FirebaseAuth.getInstance().apply { signOut(); createUserWithEmailAndPassword("fan${System.nanoTime()}@example.com", "secret1") }
    private val uid = auth.currentUser!!.uid
    private val predictions = FirebaseFirestore.getInstance().collection("predictions").document(uid).collection("predictions")

    @After
    fun close() {
        auth.signOut()
        screens.close()
    }

    private fun balance() = (balanceDocument(uid).get().result["amount"] as Number).toDouble()

    private fun text(text: String): SemanticsNodeInteraction {
        rule.waitUntil(15_000) { rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }
        return rule.onAllNodesWithText(text, substring = true).onFirst()
    }

    private fun scrollTo(text: String) = rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(text, substring = true))

    // the dropdown arrow inside the field showing the placeholder
    private fun openMenu(placeholder: String) = rule.onNode(hasClickAction() and hasAnyAncestor(hasText(placeholder))).performClick()

    // the editable fields in order (the read-only network and plan fields take no text)
    private fun field(index: Int) = rule.onAllNodes(hasSetTextAction())[index]

    private fun event() = screens.app.sessionState.value

    @Test
    fun earningsShowTheBalanceAndPagedPredictionsAndRedeemFrom200Points() {
        balanceDocument(uid).set(mapOf("amount" to 150))
        repeat(12) { predictions.document("p$it").set(FixturePrediction(null, Date(1_000_000L * it), 1035003, null, 0, 10f, 0, "pending", uid)) }
        rule.setScreen(screens) { EarningsScreen() }
        text("PT 150.0")
        scrollTo("Load more")
        rule.onNodeWithText("Load more").performClick()
        rule.waitUntil(15_000) { screens.user.userPredictions.value.items.size == 12 }
        rule.onNode(hasScrollToNodeAction()).performScrollToIndex(0)
        rule.onNodeWithText("Redeem").performClick()
        assertEquals("You  can only redeem your earnings when u have earned at least 200 points", (event() as NavigationAction.ShowSnackbar).message)
        balanceDocument(uid).set(mapOf("amount" to 250))
        text("PT 250.0")
        rule.onNodeWithText("Redeem").performClick()
        rule.onNodeWithText("Airtime").performClick()
        assertEquals(NavigationAction.Navigate("home_screen_airtime_withdrawal"), event())
        rule.onNodeWithText("WITHDRAWAL OPTIONS").assertDoesNotExist()
        rule.onNodeWithText("History").performClick()
        assertEquals(NavigationAction.Navigate("home_screen_transactions"), event())
    }

    @Test
    fun aPendingWinOfAnEndedFixtureIsClaimedToTheWalletOnce() {
        balanceDocument(uid).set(mapOf("amount" to 0))
        // 1035003 ended 3-0: a home win
        predictions.document("won").set(FixturePrediction(null, Date(), 1035003, null, 0, 75f, 0, "pending", uid))
        rule.setScreen(screens) {
            val claiming = screens.app.sessionState.collectAsState().value == NavigationAction.Navigate("home_screen_claim_predictions")
            if (claiming) ClaimPrediction() else EarningsScreen()
        }
        scrollTo("Match Winner - Home")
        // the card opens the claim once its fixture has loaded
        rule.waitUntil(15_000) {
            text("Match Winner - Home").performClick()
            screens.user.fixtureResult.value != null
        }
        text("Congratulations, you prediction was correct")
        text("Claim to Wallet").performClick()
        rule.waitUntil(15_000) { screens.app.dialogFlow.value != null }
        assertEquals(DialogAction.ShowSuccessDialog("Redeemed", "Your points was successfully redeemed to your wallet"), screens.app.dialogFlow.value)
        assertEquals(75.0, balance(), 0.0)
        assertEquals("won", predictions.document("won").get().result["status"])
        // no longer pending: no second claim
        text("Claim to Wallet").assertIsNotEnabled()
    }

    @Test
    fun transactionsArePagedUnderTheBalance() {
        balanceDocument(uid).set(mapOf("amount" to 400))
        repeat(12) {
            transactionsCollection(uid).document("t$it").set(TransactionItem("ref-$it", Date(1_000_000L * it), "r$it", "${100 + it}", "delivered", uid, "Airtime of ${100 + it}", "airtime"))
        }
        rule.setScreen(screens) { Transactions() }
        text("PT 400.0")
        text("Ref: ref-11")
        scrollTo("Load more")
        rule.onNodeWithText("Load more").performClick()
        scrollTo("Ref: ref-0")
        assertEquals(12, screens.user.transactionsState.value.items.size)
    }

    @Test
    fun airtimeNeedsAtLeast50WithinTheBalanceAndAn11DigitPhone() {
        balanceDocument(uid).set(mapOf("amount" to 400))
        rule.setScreen(screens) { AirtimeWithdrawal() }
        text("N400.0")
        openMenu("Select network provider")
        rule.onNodeWithText("Mtn").performClick()
        field(1).performTextReplacement("08012345678")
        field(0).performTextReplacement("20")
        rule.onNodeWithText("Confirm Withdrawal").assertIsNotEnabled()
        field(0).performTextReplacement("500")
        text("You don't enough funds")
        rule.onNodeWithText("Confirm Withdrawal").assertIsNotEnabled()
        field(0).performTextReplacement("200")
        field(1).performTextReplacement("0801234567")
        rule.onNodeWithText("Confirm Withdrawal").assertIsNotEnabled()
        field(1).performTextReplacement("08012345678")
        rule.onNodeWithText("Confirm Withdrawal").assertIsEnabled().performScrollTo().performClick()
        rule.waitUntil(15_000) { screens.app.dialogFlow.value != null }
        assertEquals(DialogAction.ShowSuccessDialog("Airtime Withdrawal Successful", "Your airtime Withdrawal of 200 to mtn number 08012345678 was successfully"), screens.app.dialogFlow.value)
        assertEquals(NavigationAction.NavigateBack(0), event())
        assertEquals(200.0, balance(), 0.0)
        assertEquals(listOf("airtime" to "200"), transactionsCollection(uid).get().result.documents.map { it["transactionType"] to it["amount"] })
    }

    @Test
    fun dataIsBoughtWithTheChosenNetworksPlan() {
        balanceDocument(uid).set(mapOf("amount" to 400))
        rule.setScreen(screens) { DataWithdrawal() }
        openMenu("Select network provider")
        rule.onNodeWithText("Mtn").performClick()
        openMenu("Select data plan")
        rule.onNodeWithText("N200 200MB - 2 days").performClick()
        field(0).performTextReplacement("08012345678")
        rule.onNodeWithText("Confirm Withdrawal").performClick()
        rule.waitUntil(15_000) { screens.app.dialogFlow.value != null }
        assertEquals(DialogAction.ShowSuccessDialog("Data Withdrawal Successful", "Your data Withdrawal of mtn-50mb-200 to Mtn number 08012345678 was successfully"), screens.app.dialogFlow.value)
        assertEquals(200.0, balance(), 0.0)
        assertEquals(listOf("data" to "200.0"), transactionsCollection(uid).get().result.documents.map { it["transactionType"] to it["amount"] })
    }
}
