/*
 * Declares the Retrofit endpoints as suspend functions. Four POST calls send their model as a
 * serialized request body, and three GET calls pass a single query parameter or none. Every call
 * returns Response<Any>, so the caller must check the HTTP status and interpret the untyped body
 * itself.
 */
package app.api2

import com.norvino.sportvectru.data.models.comments.Comments
import com.norvino.sportvectru.data.models.predictions.RedeemPredictionBody
import com.norvino.sportvectru.data.models.withdraw.WithdrawAirtimeBody
import com.norvino.sportvectru.data.models.withdraw.WithdrawDataBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit builds the implementation of this interface, and the relative paths resolve against the
 * base URL it is given.
 */
interface ApiService {

   @POST("redeemPrediction")
   suspend fun redeemPrediction(@Body body: RedeemPredictionBody): Response<Any>
    @POST("placeComment")
    suspend fun placeComment(@Body body: Comments): Response<Any>
    @POST("withdrawData")
    suspend fun withdrawData(@Body body: WithdrawDataBody): Response<Any>

    @POST("withdrawAirtime")
    suspend fun withdrawAirtime(@Body body: WithdrawAirtimeBody): Response<Any>

    @GET("predictions")
    suspend fun fetchPastPredictions(@Query("date") date: String): Response<Any>

    @GET("videos")
    suspend fun fetchVideoById(@Query("id") id: Int): Response<Any>

    @GET("news")
    suspend fun getNews(): Response<Any>
}
