/*
 * Declares the sports service calls: league tables, fixtures and live scores, date-based standings
 * and predictions, prediction redemption, data and airtime withdrawals, news, videos and comment
 * posting.
 */
package app.api

import app.tagged.TaggedValue
import com.norvino.sportvectru.data.models.comments.Comments
import com.norvino.sportvectru.data.models.livescore.FixtureResponseItem
import com.norvino.sportvectru.data.models.predictions.RedeemPredictionBody
import com.norvino.sportvectru.data.models.withdraw.WithdrawAirtimeBody
import com.norvino.sportvectru.data.models.withdraw.WithdrawDataBody
import kotlinx.coroutines.flow.Flow
import java.util.Date

/**
 * The fixture queries are typed; the others return Flow<Any>, so callers must cast the emitted
 * values themselves.
 */
interface ServiceApi {
    /**
     * Table values carry a star-projected tag, so callers must check the element type before using
     * the payload.
     */
    fun leagueTable(leagueId: Int, season: Int): Flow<TaggedValue<*>>

    fun getAllFixtures(date: Date): Flow<TaggedValue<List<FixtureResponseItem>>>

    fun getFixture(fixtureId: Int): Flow<TaggedValue<FixtureResponseItem>>

    fun getLiveScores(): Flow<TaggedValue<List<FixtureResponseItem>>>

    fun standingsForDate(date: Date): Flow<Any>

    fun livescoresForDate(date: Date): Flow<Any>

    fun predictionsForDate(date: Date): Flow<Any>

    fun redeemPrediction(body: RedeemPredictionBody): Flow<Any>

    fun withdrawData(body: WithdrawDataBody): Flow<Any>

    fun withdrawAirtime(body: WithdrawAirtimeBody): Flow<Any>

    fun getNews(): Flow<Any>

    fun videoById(videoId: Int): Flow<Any>

    /**
     * Reports its outcome through callbacks instead of a return value; the failure callback
     * receives a message string.
     */
    suspend fun postComment(comment: Comments, ifSuccess: () -> Unit, ifFailure: (String) -> Unit)
}
