package app.api

import com.norvino.sportvectru.data.models.comments.Comments
import com.norvino.sportvectru.data.models.predictions.RedeemPredictionBody
import com.norvino.sportvectru.data.models.withdraw.WithdrawAirtimeBody
import com.norvino.sportvectru.data.models.withdraw.WithdrawDataBody
import kotlinx.coroutines.flow.Flow
import java.util.Date

/**
 * Every query returns Flow<Any>, so callers must cast the emitted values themselves.
 */
interface ServiceApi {
    fun leagueTable(leagueId: Int, season: Int): Flow<Any>

    fun standingsForDate(date: Date): Flow<Any>

    fun livescoresForDate(date: Date): Flow<Any>

    fun predictionsForDate(date: Date): Flow<Any>

    fun redeemPrediction(body: RedeemPredictionBody): Flow<Any>

    fun withdrawData(body: WithdrawDataBody): Flow<Any>

    fun withdrawAirtime(body: WithdrawAirtimeBody): Flow<Any>

    fun getNews(): Flow<Any>

    fun videoById(videoId: Int): Flow<Any>

    /**
     * postComment reports its outcome only through callbacks. The failure callback receives a
     * message string.
     */
    suspend fun postComment(comment: Comments, ifSuccess: () -> Unit, ifFailure: (String) -> Unit)
}
