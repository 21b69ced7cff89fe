/*
 * Turns Retrofit blog responses from newsApi.newsApi into TaggedValue results for the BlogApi
 * interface. parseNewsResponse maps each response to a tag or a list. blogPage and the blogById
 * flow then collapse anything that is not a usable list into one generic News error from
 * NetworkErrors. The flow methods build cold flows and pass their collector to helpers that emit
 * into it.
 */
package app.livescore.repository

import app.api.BlogApi
import app.errors.NetworkErrors
import app.repository.NewsRepository
import app.tagged.TaggedValue
import blog.BlogRepository
import com.norvino.sportvectru.data.models.blog.BlogItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import retrofit2.Response

class NewsRepositoryImpl(
    internal val newsApi: NewsRepository,
    internal val newsDao: BlogRepository,
) : BlogApi {

    override fun blogBySlug(slug: String): Flow<TaggedValue<*>> = flow {
        blogBySlugFlow(this, slug)
    }

    override suspend fun blogPage(categoryId: Int, page: Int): TaggedValue<List<BlogItem>> {
        // Category ids missing from NetworkErrors.codeMap fall back to 32 before the request is
        // made.
        val realId = NetworkErrors.codeMap[categoryId] ?: 32
        val parsedResponse: TaggedValue<List<BlogItem>> = try {
            val response = newsApi.newsApi.blogPage(page, realId)
            val result = parseNewsResponse(response)
            // Timeout and API Key Limited tags are replaced by the generic News error, while an
            // empty list still counts as success here.
            if (result is TaggedValue.ValueOnly && result.value != null) {
                result.value?.sortedWith(BlogDateComparator())
                result
            } else {
                TaggedValue.TagOnly(NetworkErrors.networkErrorMessage("News"))
            }
        } catch (e: Exception) {
            TaggedValue.TagOnly(NetworkErrors.networkErrorMessage("News"))
        }
        return parsedResponse
    }

    override fun blogById(id: Int): Flow<TaggedValue<*>> = flow {
        blogByIdFlow(id, emit = this)
    }

    override fun latestBlogs(): Flow<TaggedValue<*>> = flow {
        latestBlogFlow(emit = this)
    }

    private suspend fun blogByIdFlow(id: Int, emit: FlowCollector<TaggedValue<*>>) {
        // An empty TaggedValue is emitted before the request starts, so collectors receive
        // something first.
        emit.emit(TaggedValue.EmptyTagged())
        try {
            val result = parseNewsResponse(newsApi.newsApi.blogById(id))
            // Unlike blogPage, this also rejects an empty list, so empty lists, tags and
            // exceptions all end in the News error below.
            if (result is TaggedValue.ValueOnly && !result.value.isNullOrEmpty()) {
                emit.emit(result)
                return
            }
        } catch (e: Exception) {
            // noop
        }
        emit.emit(TaggedValue.TagOnly(NetworkErrors.networkErrorMessage("News")))
    }

    /**
     * Internal utility for parsing News API responses and converting them into a [TaggedValue].
     *
     * @param response The Retrofit response to parse.
     * @return A [TaggedValue] representing the parsed response or an error state.
     */
    internal fun parseNewsResponse(
        response: Response<List<BlogItem>>,
    ): TaggedValue<List<BlogItem>> = when {
        // The checks run in order, so a timeout message wins over any status code, and an
        // unsuccessful response with a null body yields an empty list.
        response.message().toString().contains("timeout") -> {
            TaggedValue.TagOnly("Timeout")
        }
        response.code() == 402 -> {
            TaggedValue.TagOnly("API Key Limited.")
        }
        response.body() == null -> {
            TaggedValue.ValueOnly(emptyList())
        }
        response.isSuccessful -> {
            val result = response.body() ?: emptyList()
            TaggedValue.ValueOnly(result)
        }
        else -> TaggedValue.DefaultValueTagged("No internet connection")
    }

    class BlogDateComparator : Comparator<BlogItem> {
        override fun compare(o1: BlogItem?, o2: BlogItem?): Int {
            // compareValues orders a null date before any non-null one.
            return compareValues(o1!!.date, o2!!.date)
        }
    }
}
