/*
 * Streams blog news cache-first: it emits an empty marker, then any stored blogs, then refreshes
 * the store from the first page of the network feed, and finally emits the stored list again. If
 * the request throws or parsing gives no value, it emits the news error tag but still ends with
 * the stored list.
 */
package app.livescore.repository

import app.errors.NetworkErrors
import app.tagged.TaggedValue
import com.norvino.sportvectru.data.models.blog.BlogItem
import kotlinx.coroutines.flow.FlowCollector

private class LatestNewsContinuation(
    private val repository: NewsRepositoryImpl
) {
    suspend operator fun invoke(collector: FlowCollector<TaggedValue<*>>) {
        collector.emit(TaggedValue.EmptyTagged())

        // The cached list is emitted only when it is non-empty, so an empty list never precedes
        // the network result.
        val cachedNews = repository.newsDao.getBlogs()
        if (cachedNews.isNotEmpty()) {
            collector.emit(TaggedValue.ValueOnly(cachedNews))
        }

        try {
            val dto = repository.newsApi.newsApi.blogPage(1, null)
            val result = repository.parseNewsResponse(dto)
            if (result is TaggedValue.ValueOnly && result.value != null) {
                val blogList = result.value as List<BlogItem>
                repository.newsDao.refresh()
                // The page is saved in ascending date order. The collector never receives the
                // network list directly, only the store read at the end.
                val sortedList = blogList.sortedBy { it.date }
                repository.newsDao.saveBlogs(sortedList)
            } else {
                collector.emit(TaggedValue.TagOnly(NetworkErrors.networkErrorMessage("News")))
            }
        } catch (e: Exception) {
            collector.emit(TaggedValue.TagOnly(NetworkErrors.networkErrorMessage("News")))
        }

        // This runs on every path, success or error, so each collection ends with the stored list,
        // which may be empty.
        val finalCache = repository.newsDao.getBlogs()
        collector.emit(TaggedValue.ValueOnly(finalCache))
    }
}

/**
 * A new continuation is created for each call, so collections share no state.
 */
internal suspend fun NewsRepositoryImpl.latestBlogFlow(emit: FlowCollector<TaggedValue<*>>) =
    LatestNewsContinuation(this)(emit)
