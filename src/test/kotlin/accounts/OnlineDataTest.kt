/*
 * Tests the user view model from AccountsViewModels against Firestore and FirebaseAuth under
 * Robolectric. Each test stores predictions or a balance for a freshly created account, drives the
 * view model, and then checks both its state flows and the stored documents. states() collects a
 * flow while an action runs and returns every state it saw, up to one the predicate accepts.
 * withdrawAirtime and claim build on states() and keep only its final state.
 */
package accounts

import androidx.lifecycle.viewModelScope
import app.coroutines.RedeemPredictionState
import app.coroutines.redeemPrediction
import app.remote.online.balanceDocument
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.norvino.sportvectru.data.models.livescore.Fixture
import com.norvino.sportvectru.data.models.livescore.FixtureResponseItem
import com.norvino.sportvectru.data.models.predictions.FixturePrediction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AccountsViewModels
import testing.waitFor
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class OnlineDataTest {
    private val vms = AccountsViewModels()
    private val vm = vms.user
    private val store = FirebaseFirestore.getInstance()
    /**
     * Signing out first makes the next line's currentUser the account created here. The nanoTime
     * address gives each test instance its own account, so one test's predictions and balance
     * never reach another.
     */
    private val auth = FirebaseAuth.getInstance().apply { signOut(); createUserWithEmailAndPassword("fan${System.nanoTime()}@example.com", "secret1") }
    private val uid = auth.currentUser!!.uid
    private val predictions = store.collection("predictions").document(uid).collection("predictions")

    @After
    fun close() {
        auth.signOut()
        vms.close()
    }

    /**
     * The amount may be stored as an integer (400 on the withdrawal test), so it is read as a
     * Number and widened for the comparisons.
     */
    private fun balance() = (balanceDocument(uid).get().result["amount"] as Number).toDouble()

    // the states a screen collecting the flow sees while action runs, up to the final one
    private fun <T> states(flow: Flow<T>, done: (T) -> Boolean, action: () -> Unit): List<T> {
        val seen = mutableListOf<T>()
        // The collector starts before the action, so states emitted while the action runs are also
        // recorded.
        val collector = vm.viewModelScope.launch { flow.collect { seen += it } }
        action()
        // Before the first emission lastOrNull is null and the comparison is false, so the wait
        // keeps polling.
        waitFor { seen.lastOrNull()?.let(done) == true }
        // Cancelling stops the collector from outliving this call and adding states afterwards.
        collector.cancel()
        return seen
    }

    private fun withdrawAirtime(amount: String) =
        states(vm.withdrawAirtimeState, { !it.loading }) { vm.blockTransaction("mtn", "08012345678", amount) }.last()

    /**
     * The redeem call runs on Dispatchers.IO inside the view model's scope, while states()
     * collects on the test's side.
     */
    private fun claim(fixture: Int) =
        states(vm.redeemState, { !it.loading }) { vm.viewModelScope.launch(Dispatchers.IO) { vm.redeemPrediction(fixture) } }.last()

    // the last page ends the paging; a silent refresh replaces the pages loaded with the first page
    @Test
    fun thePagingEndsAtTheLastPageAndARefreshStartsAgain() {
        // Twelve predictions, each with its own fixture and a date 1,000,000 ms after the previous
        // one.
        repeat(12) { predictions.document("p$it").set(FixturePrediction(null, Date(1_000_000L * it), 1035000 + it, null, 0, 10f, 0, "pending", uid)) }
        vm.loadUserPredictions()
        waitFor { vm.userPredictions.value.page == 1 }
        assertTrue(vm.userPredictions.value.hasMore)
        vm.loadPredictions(loadMore = true)
        waitFor { vm.userPredictions.value.page == 2 }
        // 12 items after two pages with a first page of 10 means the second page holds 2. That
        // short page ends the paging.
        assertEquals(12, vm.userPredictions.value.items.size)
        assertFalse(vm.userPredictions.value.hasMore)
        vm.fetchUserData(silent = true)
        waitFor { vm.userPredictions.value.page == 1 }
        // The silent refresh drops the 12 loaded items and keeps only the first page's 10.
        assertEquals(10, vm.userPredictions.value.items.size)
    }

    // a claim is refused when already redeemed or before the fixture ends; a lost prediction is marked lost without points
    @Test
    fun aPredictionIsRedeemedOnceAfterItsFixtureEndsAndALossPaysNothing() {
        // 1035003 ended 3-0, 1035001 2-1, 1035005 has not started
        val won = FixturePrediction(null, Date(), 1035003, null, 0, 75f, 0, "pending", uid)
        val lost = FixturePrediction(null, Date(), 1035001, 1, null, 40f, 1, "pending", uid)
        listOf(won, lost, won.copy(fixture = 1035005)).forEach { predictions.document("${it.fixture}").set(it) }
        assertTrue(claim(1035003).success)
        // The whole state is compared, so the other fields must stay at their defaults along with
        // the error and message.
        assertEquals(RedeemPredictionState(error = true, errorMessage = "Prediction for fixture 1035003 already redeemed"), claim(1035003))
        assertEquals("Fixture 1035005 has not finished yet", claim(1035005).errorMessage)
        val fixture = FixtureResponseItem(fixture = Fixture(id = 1035001))
        assertTrue(states(vm.redeemState, { !it.loading }) { vm.checkPredictionResult(lost, fixture) }.last().success)
        assertEquals("lost", predictions.document("1035001").get().result["status"])
        // 75 is the won claim's points alone: the lost prediction adds nothing.
        assertEquals(75.0, balance(), 0.0)
    }

    // the view model's own checks of a withdrawal: at least 50, and no more than the balance
    @Test
    fun aWithdrawalUnder50OrOverTheBalanceIsRefused() {
        balanceDocument(uid).set(mapOf("amount" to 400))
        assertEquals("Amount must be at least 50", withdrawAirtime("20").errorMessage)
        assertEquals("Insufficient balance: 400.0 is less than 500.0", withdrawAirtime("500").errorMessage)
        // Neither refused withdrawal touched the stored 400.
        assertEquals(400.0, balance(), 0.0)
    }
}
