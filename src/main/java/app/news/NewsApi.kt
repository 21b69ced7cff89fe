package app.news

import com.norvino.sportvectru.data.models.blog.BlogItem
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The WordPress REST API of the news site: posts by category and page, by id and by slug.
 */
interface NewsApi {

    @GET("v2/posts")
    suspend fun blogPage(
        @Query("page") page: Int,
        @Query("categories") categoryId: Int?
    ): Response<List<BlogItem>>

    @GET("v2/posts")
    suspend fun blogById(
        @Query("include") id: Int
    ): Response<List<BlogItem>>

    @GET("v2/posts")
    suspend fun blogBySlug(
        @Query("slug") slug: String
    ): Response<List<BlogItem>>
}
