/*
 * Retrofit service with one suspending GET of v3/feed, returning the HTTP response wrapping a
 * VideosResponse.
 */
package api

import com.norvino.sportvectru.data.models.videos.VideosResponse
import retrofit2.Response
import retrofit2.http.GET

interface FeedApi {

    @GET("v3/feed")
    suspend fun fetchFeed(): Response<VideosResponse>

}
