/*
 * Deletes the given articles from the user document's saved_news collection, then drops them from
 * savedNews.
 */
package app.coroutines

import com.norvino.sportvectru.data.models.blog.BlogItem
import com.norvino.sportvectru.dormain.presentation.viewmodel.UserOnlineDataSourceViewModel
import kotlinx.coroutines.flow.update

fun UserOnlineDataSourceViewModel.deleteNewsJob(news: List<BlogItem>) {

    val collection = syncLauncher.repository.getUserDocument()?.collection("saved_news")

    news.map {
        collection?.document(it.slug ?: "error")?.delete()
    }

    // The delete tasks are not awaited, so the list changes even if a delete fails or the
    // collection is null.
    savedNews.update { value -> value.toMutableList().also { it.removeAll(news) } }

}
