/*
 * Loads blog content by slug, emitting an empty marker first and then exactly one outcome: the
 * parse result when it holds a non-empty list, otherwise the news error tag. Exceptions are caught
 * and turned into that same tag.
 */
package app.livescore.repository

import app.errors.NetworkErrors
import app.tagged.TaggedValue
import com.norvino.sportvectru.data.models.blog.BlogItem
import kotlinx.coroutines.flow.FlowCollector

private class SlugNewsContinuation(
    private val repository: NewsRepositoryImpl,
    private val slug: String
) {
    suspend operator fun invoke(collector: FlowCollector<TaggedValue<*>>) {
        collector.emit(TaggedValue.EmptyTagged())

        try {
            val dto = repository.newsApi.newsApi.blogBySlug(slug)
            val result = repository.parseNewsResponse(dto)
            if (result is TaggedValue.ValueOnly) {
                val resultList = result.value
                // A null or empty list counts as failure, so a slug with no match gives the error
                // tag rather than an empty value.
                if (!resultList.isNullOrEmpty()) {
                    resultList.sortedBy { it.date }
                    collector.emit(result)
                    return
                }
            }
            collector.emit(TaggedValue.TagOnly(NetworkErrors.networkErrorMessage("News")))
            return
        } catch (e: Exception) {
            // noop
        }

        // This is reached only when the fetch or parse throws, because both other branches return
        // first.
        collector.emit(TaggedValue.TagOnly(NetworkErrors.networkErrorMessage("News")))
    }
}

/**
 * A continuation bound to the given slug is created for each collection.
 */
internal suspend fun NewsRepositoryImpl.blogBySlugFlow(collector: FlowCollector<TaggedValue<*>>, slug: String) =
    SlugNewsContinuation(this, slug)(collector)
