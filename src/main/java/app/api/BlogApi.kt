/*
 * Declares blog queries: three return untyped flows, while paging is a suspend call returning a
 * tagged list of blog items.
 */
package app.api

import app.tagged.TaggedValue
import com.norvino.sportvectru.data.models.blog.BlogItem
import kotlinx.coroutines.flow.Flow

interface BlogApi {
    fun latestBlogs(): Flow<Any>

    fun blogById(blogId: Int): Flow<Any>

    fun blogBySlug(slug: String): Flow<Any>

    suspend fun blogPage(page: Int, perPage: Int): TaggedValue<List<BlogItem>>
}
