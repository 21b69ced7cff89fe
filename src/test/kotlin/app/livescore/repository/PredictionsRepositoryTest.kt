/*
 * Posts a comment with empty text through the live-score repository to the local server and checks
 * that the failure callback receives the server's refusal message.
 */
package app.livescore.repository

import com.norvino.sportvectru.data.models.comments.Comments
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PredictionsRepositoryTest {
    private val apis = LocalApis()
    private val repository = apis.container.liveScoreRepository.get() as LivescoreRepositoryImpl

    @After
    fun close() = apis.close()

    // an empty comment (the sheet's send button ignores one) is refused by the server, whose message reaches the caller
    @Test
    fun anEmptyCommentIsRefusedWithTheServersMessage() = runBlocking {
        // Whichever callback runs first completes the deferred; success completes it with
        // "placed", so a wrongly accepted comment fails the equality check instead of hanging.
        val refused = CompletableDeferred<String>()
        repository.postComment(Comments(text = ""), { refused.complete("placed") }, { refused.complete(it) })
        // The ten-second timeout fails the test if neither callback is ever called.
        assertEquals("Comment text is empty", withTimeout(10_000) { refused.await() })
    }
}
