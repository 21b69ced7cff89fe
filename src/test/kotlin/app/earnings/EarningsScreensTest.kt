package app.earnings

import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performTextReplacement
import app.remote.online.balanceDocument
import app.remote.online.transactionsCollection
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
import testing.App
import java.util.Date

/** The earnings screens from the drawer's "My earnings", against the local backend and the Firestore stand-in. */
@RunWith(RobolectricTestRunner::class)
class EarningsScreensTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val app = App(rule)
    private val uid = app.signIn().let { FirebaseAuth.getInstance().currentUser!!.uid }
    private val predictions = FirebaseFirestore.getInstance().collection("predictions").document(uid).collection("predictions")

    @After fun close() = app.close()

    private fun balance() = (balanceDocument(uid).get().result["amount"] as Number).toDouble()

    /** Starts the app with [points] in the wallet and opens "My earnings" from the drawer. */
    private fun openEarnings(points: Int) {
        balanceDocument(uid).set(mapOf("amount" to points))
        app.start()
        app.openDrawer()
        app.click("My earnings")
        app.see("PT $points.0")
    }

    // scrolls the list showing [item] (other screens' lists lie in the tree too) until [text] shows
    private fun scrollTo(text: String, item: String) {
        repeat(30) {
            if (rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()) return
            rule.onAllNodes(hasScrollAction() and hasAnyDescendant(hasText(item, substring = true))).onFirst()
                .performSemanticsAction(SemanticsActions.ScrollBy) { it(0f, 300f) }
            settle()
        }
        throw AssertionError("$text never came")
    }

    // the dropdown arrow inside the field showing the placeholder
    private fun openMenu(placeholder: String) {
        app.see(placeholder)
        settle()
        rule.onNode(hasClickAction() and hasAnyAncestor(hasText(placeholder))).performSemanticsAction(SemanticsActions.OnClick)
    }

    private fun settle() {
        var frames = 0
        app.until("a frame") { ++frames > 2 }
    }

    // types into the editable fields in order (the read-only network and plan fields take no text), then lets the screen recompose
    private fun type(index: Int, text: String) {
        rule.onAllNodes(hasSetTextAction())[index].performTextReplacement(text)
        settle()
    }

    private fun confirm() = rule.onAllNodesWithText("Confirm Withdrawal").onFirst()

    // the balance and the predictions a page at a time; redeeming is refused under 200 points
    @Test
    fun earningsShowTheBalanceAndPagedPredictionsAndRedeemFrom200Points() {
        repeat(12) { predictions.document("p$it").set(FixturePrediction(null, Date(1_000_000L * it), 1035003, null, 0, 100f + it, 0, "pending", uid)) }
        openEarnings(150)
        app.click("Redeem")
        app.see("You  can only redeem your earnings when u have earned at least 200 points")
        app.see("111.0")
        scrollTo("Load more", "PENDING")
        app.click("Load more")
        scrollTo("100.0", "PENDING")
    }

    // a pending win of an ended fixture is claimed to the wallet once
    @Test
    fun aPendingWinOfAnEndedFixtureIsClaimedToTheWalletOnce() {
        // 1035003 ended 3-0: a home win
        predictions.document("won").set(FixturePrediction(null, Date(), 1035003, null, 0, 75f, 0, "pending", uid))
        openEarnings(0)
        // the card opens the claim once its fixture has loaded
        app.see("Liverpool vs Arsenal")
        app.click("Match Winner - Home")
        app.see("Congratulations, you prediction was correct")
        app.click("Claim to Wallet")
        app.see("Your points was successfully redeemed to your wallet")
        assertEquals(75.0, balance(), 0.0)
        assertEquals("won", predictions.document("won").get().result["status"])
        // no longer pending: no second claim
        rule.onAllNodesWithText("Claim to Wallet").onFirst().assertIsNotEnabled()
    }

    // the wallet's transactions a page at a time, from "History"
    @Test
    fun transactionsArePagedFromHistory() {
        repeat(12) {
            transactionsCollection(uid).document("t$it").set(TransactionItem("ref-$it", Date(1_000_000L * it), "r$it", "${100 + it}", "delivered", uid, "Airtime of ${100 + it}", "airtime"))
        }
        openEarnings(400)
        app.click("History")
        app.see("Ref: ref-11")
        scrollTo("Load more", "Ref: ")
        app.click("Load more")
        scrollTo("Ref: ref-0", "Ref: ")
    }

    // airtime (from 200 points) needs at least 50 within the balance and an 11-digit phone; it is paid from the wallet
    @Test
    fun airtimeNeedsAtLeast50WithinTheBalanceAndAn11DigitPhone() {
        openEarnings(400)
        app.click("Redeem")
        app.click("Airtime")
        app.see("N400.0")
        openMenu("Select network provider")
        app.click("Mtn")
        type(1, "08012345678")
        type(0, "20")
        confirm().assertIsNotEnabled()
        type(0, "500")
        app.see("You don't enough funds")
        confirm().assertIsNotEnabled()
        type(0, "200")
        type(1, "0801234567")
        confirm().assertIsNotEnabled()
        type(1, "08012345678")
        confirm().assertIsEnabled().performSemanticsAction(SemanticsActions.OnClick)
        app.see("Your airtime Withdrawal of 200 to mtn number 08012345678 was successfully")
        assertEquals(200.0, balance(), 0.0)
        assertEquals(listOf("airtime" to "200"), transactionsCollection(uid).get().result.documents.map { it["transactionType"] to it["amount"] })
    }

    // data is bought with the chosen network's plan and paid from the wallet
    @Test
    fun dataIsBoughtWithTheChosenNetworksPlan() {
        openEarnings(400)
        app.click("Redeem")
        app.click("Data")
        openMenu("Select network provider")
        app.click("Mtn")
        openMenu("Select data plan")
        app.click("N200 200MB - 2 days")
        type(0, "08012345678")
        confirm().performSemanticsAction(SemanticsActions.OnClick)
        app.see("Your data Withdrawal of mtn-50mb-200 to Mtn number 08012345678 was successfully")
        assertEquals(200.0, balance(), 0.0)
        assertEquals(listOf("data" to "200.0"), transactionsCollection(uid).get().result.documents.map { it["transactionType"] to it["amount"] })
    }
}
