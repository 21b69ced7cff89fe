package app.livescore.repository

import app.tagged.TaggedValue
import com.google.firebase.firestore.FirebaseFirestore
import com.norvino.sportvectru.data.models.comments.Comments
import com.norvino.sportvectru.data.models.predictions.RedeemPredictionBody
import com.norvino.sportvectru.data.models.withdraw.WithdrawAirtimeBody
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PredictionsRepositoryTest {
    private val apis = LocalApis()
    private val repository = apis.container.liveScoreRepository.get() as LivescoreRepositoryImpl

    private val user = "user-" + System.nanoTime()

    @After
    fun close() = apis.close()

    private fun redeem(fixture: Int) = runBlocking { repository.redeemPrediction(RedeemPredictionBody(fixture, user)).toList().last() }

    @Test
    fun aFinishedFixtureIsRedeemedOnce() {
        FirebaseFirestore.getInstance().collection("predictions").document(user).collection("predictions").document("p1")
            .set(mapOf("fixture" to 1035003, "status" to "pending", "provider" to 0, "index" to 0, "point" to 50))
        assertTrue(redeem(1035003) is TaggedValue.ValueOnly)
        assertEquals("Prediction for fixture 1035003 already redeemed", redeem(1035003).tag)
        assertEquals("Fixture 1035005 has not finished yet", redeem(1035005).tag)
        assertEquals("Fixture 42 was not found", redeem(42).tag)
    }

    // the server's refusal (the screen never sends under 50) reaches the caller as its message
    @Test
    fun anAirtimeWithdrawalUnder50IsRefusedWithTheServersMessage() = runBlocking {
        val tooLittle = repository.withdrawAirtime(WithdrawAirtimeBody("mtn", "20", "08012345678", user)).toList()
        assertEquals("Amount must be at least 50", tooLittle.last().tag)
    }

    // likewise an empty comment (the sheet's send button ignores one)
    @Test
    fun anEmptyCommentIsRefusedWithTheServersMessage() = runBlocking {
        val refused = CompletableDeferred<String>()
        repository.postComment(Comments(text = ""), { refused.complete("placed") }, { refused.complete(it) })
        assertEquals("Comment text is empty", withTimeout(10_000) { refused.await() })
    }
}
