package app.coroutines

import com.norvino.sportvectru.dormain.presentation.viewmodel.NewsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class LatestNewsUpdateJob(private val model: NewsViewModel) {
    /**
     * Returns the Job from launchIn. Every emission replaces headlinesState until the scope is
     * cancelled.
     */
    suspend fun run(scope: CoroutineScope) = model.newsRepository.newsDataSource.localSource.watchLatestNews().onEach {
        model.headlinesState.value = it
    }.launchIn(scope)
}
