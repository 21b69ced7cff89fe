/*
 * Subscribes to the latest-blogs flow and copies each emission into the view model's headlines
 * state, collecting in the supplied scope.
 */
package app.coroutines

import app.tagged.TaggedValue
import com.norvino.sportvectru.data.models.blog.BlogItem
import com.norvino.sportvectru.dormain.presentation.viewmodel.NewsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class LatestNewsUpdateJob(private val model: NewsViewModel) {
    /**
     * launchIn returns a Job at once; collection ends when the scope is cancelled.
     */
    suspend fun run(scope: CoroutineScope) = model.newsRepository.cRepository.newsRepositoryInt.latestBlogs().onEach {
        model.headlinesState.value = it as TaggedValue<List<BlogItem>>
    }.launchIn(scope)
}
