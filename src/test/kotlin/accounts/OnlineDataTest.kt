package accounts

import androidx.lifecycle.viewModelScope
import app.coroutines.AddNewsToUserDbJob
import app.coroutines.DeleteCommentJob
import app.coroutines.RedeemPredictionState
import app.coroutines.UserFixturesJob
import app.coroutines.WithdrawAirtimeState
import app.coroutines.WithdrawDataJob
import app.coroutines.addFixturesToUserDb
import app.coroutines.addViolations
import app.coroutines.redeemPrediction
import app.remote.online.balanceDocument
import app.remote.online.commentLikes
import app.tagged.TaggedValue
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.norvino.sportvectru.data.models.blog.BlogItem
import com.norvino.sportvectru.data.models.blog.Title
import com.norvino.sportvectru.data.models.comments.Comments
import com.norvino.sportvectru.data.models.livescore.Fixture
import com.norvino.sportvectru.data.models.livescore.FixtureResponseItem
import com.norvino.sportvectru.data.models.predictions.FixturePrediction
import com.norvino.sportvectru.data.models.transactions.TransactionItem
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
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
    private val auth = FirebaseAuth.getInstance().apply { signOut(); createUserWithEmailAndPassword("fan${System.nanoTime()}@example.com", "secret1") }
    private val uid = auth.currentUser!!.uid
    private val predictions = store.collection("predictions").document(uid).collection("predictions")

    @After
    fun close() {
        auth.signOut()
        vms.close()
    }

    private fun <T> Deferred<T>.result(): T = waitFor { isCompleted }.let { runBlocking { await() } }

    private fun balance() = (balanceDocument(uid).get().result["amount"] as Number).toDouble()

    // the states a screen collecting the flow sees while action runs, up to the final one
    private fun <T> states(flow: Flow<T>, done: (T) -> Boolean, action: () -> Unit): List<T> {
        val seen = mutableListOf<T>()
        val collector = vm.viewModelScope.launch { flow.collect { seen += it } }
        action()
        waitFor { seen.lastOrNull()?.let(done) == true }
        collector.cancel()
        return seen
    }

    private fun withdrawAirtime(amount: String) =
        states(vm.withdrawAirtimeState, { !it.loading }) { vm.blockTransaction("mtn", "08012345678", amount) }.last()

    private fun claim(fixture: Int) =
        states(vm.redeemState, { !it.loading }) { vm.viewModelScope.launch(Dispatchers.IO) { vm.redeemPrediction(fixture) } }.last()

    @Test
    fun savedNews() {
        val news = BlogItem("2024-05-01", null, "https://news.example/derby", 7, Title("Derby day"), slug = "derby-day")
        assertTrue(runBlocking { AddNewsToUserDbJob(vm, news)() })
        assertTrue(vm.userNewsFavouriteCheck(news).result())
        vm.getUserNews()
        waitFor { vm.savedNews.value.isNotEmpty() }
        assertEquals(listOf(news), vm.savedNews.value)
        vm.deleteNews(listOf(news))
        assertTrue(vm.savedNews.value.isEmpty())
        assertFalse(vm.userNewsFavouriteCheck(news).result())
    }

    @Test
    fun savedFixtures() = runBlocking {
        val fixture = FixtureResponseItem(fixture = Fixture(id = 1035003))
        assertTrue(vm.addFixturesToUserDb(fixture))
        assertTrue(vm.checkIfInFavourites(fixture))
        UserFixturesJob(vm).run()
        assertEquals(listOf(1035003), vm.userFixtures.value.map { it.fixture?.id })
        vm.deleteFixtures(listOf(fixture))
        waitFor { vm.userFixtures.value.isEmpty() }
        assertFalse(vm.checkIfInFavourites(fixture))
    }

    @Test
    fun predictionsArePagedNewestFirst() {
        repeat(12) { predictions.document("p$it").set(FixturePrediction(null, Date(1_000_000L * it), 1035000 + it, null, 0, 10f, 0, "pending", uid)) }
        vm.loadUserPredictions()
        waitFor { vm.userPredictions.value.page == 1 }
        assertTrue(vm.userPredictions.value.hasMore)
        vm.loadPredictions(loadMore = true)
        waitFor { vm.userPredictions.value.page == 2 }
        val loaded = vm.userPredictions.value.items.map { it.toObject(FixturePrediction::class.java)!!.fixture }
        assertEquals((11 downTo 0).map { 1035000 + it }, loaded)
        assertFalse(vm.userPredictions.value.hasMore)
        vm.fetchUserData(silent = true)
        waitFor { vm.userPredictions.value.page == 1 }
        assertEquals(10, vm.userPredictions.value.items.size)
    }

    @Test
    fun aPendingPredictionOfAFinishedFixtureIsRedeemedOnce() {
        // 1035003 ended 3-0, 1035001 2-1, 1035005 has not started
        val won = FixturePrediction(null, Date(), 1035003, null, 0, 75f, 0, "pending", uid)
        val lost = FixturePrediction(null, Date(), 1035001, 1, null, 40f, 1, "pending", uid)
        listOf(won, lost, won.copy(fixture = 1035005)).forEach { predictions.document("${it.fixture}").set(it) }
        assertTrue(claim(1035003).success)
        assertEquals(75.0, balance(), 0.0)
        assertEquals("won", predictions.document("1035003").get().result["status"])
        assertEquals(RedeemPredictionState(error = true, errorMessage = "Prediction for fixture 1035003 already redeemed"), claim(1035003))
        assertEquals("Fixture 1035005 has not finished yet", claim(1035005).errorMessage)
        val fixture = FixtureResponseItem(fixture = Fixture(id = 1035001))
        assertTrue(states(vm.redeemState, { !it.loading }) { vm.checkPredictionResult(lost, fixture) }.last().success)
        assertEquals("lost", predictions.document("1035001").get().result["status"])
        assertEquals(75.0, balance(), 0.0)
    }

    @Test
    fun withdrawalsAreCheckedAgainstTheBalanceAndDebited() {
        balanceDocument(uid).set(mapOf("amount" to 400))
        assertEquals("Amount must be at least 50", withdrawAirtime("20").errorMessage)
        assertEquals("Insufficient balance: 400.0 is less than 500.0", withdrawAirtime("500").errorMessage)
        assertEquals(WithdrawAirtimeState(success = true), withdrawAirtime("200"))
        val data = states(vm.withdrawAirtimeState, { !it.loading }) {
            vm.viewModelScope.launch(Dispatchers.IO) { WithdrawDataJob("mtn-data", "150", "08012345678", "mtn-100", vm)() }
        }
        assertTrue(data.last().success)
        assertEquals(50.0, balance(), 0.0)
        vm.fetchTransactions(refresh = true)
        waitFor { vm.transactionsState.value.page == 1 }
        val transactions = vm.transactionsState.value.items.map { it.toObject(TransactionItem::class.java)!! }
        assertEquals(listOf("150" to true, "200" to false), transactions.map { it.amount to it.isData() })
        assertTrue(transactions.all { it.isSuccess() && it.uid == uid })
    }

    @Test
    fun commentsArePostedRepliedLikedReportedAndDeleted() {
        val post = "post-$uid"
        vm.getComments(post)
        waitFor { vm.comments.value is TaggedValue.ValueOnly }
        val outcome = mutableListOf<String>()
        vm.addComment(Comments(text = "What a game"), post, { outcome += it }, { outcome += "posted" })
        waitFor { vm.comments.value.value?.size == 1 }
        val comment = vm.comments.value.value!!.single()
        assertEquals("What a game" to uid, comment.text to comment.userUid)
        val replies = store.collection("post_comments").document(post).collection("post_comments").document(comment.commentRef!!).collection("replies")
        vm.addReply(Comments(text = "Indeed"), post, comment.commentRef, { outcome += it }, { outcome += "replied" })
        waitFor { replies.get().result.size() == 1 }
        val likes = commentLikes(post, comment.commentRef!!)
        vm.likeComment(comment, post, { outcome += it }, { outcome += "liked" })
        waitFor { likes.get().result.size() == 1 }
        vm.likeComment(comment, post, { outcome += it }, { outcome += "unliked" })
        waitFor { likes.get().result.isEmpty() }
        vm.viewModelScope.launch { addViolations(comment) }
        assertTrue(store.collection("Violations").get().result.any { it["commentRef"] == comment.commentRef })
        vm.viewModelScope.launch { DeleteCommentJob(comment, post, false, null, { outcome += "deleted" }, { outcome += "failed" }).run() }
        waitFor { vm.comments.value.value?.isEmpty() == true && "deleted" in outcome }
        assertEquals(setOf("posted", "replied", "liked", "unliked", "deleted"), outcome.toSet())
    }
}
