package app.coroutines

import com.norvino.sportvectru.data.models.blog.BlogItem
import com.norvino.sportvectru.dormain.presentation.viewmodel.UserOnlineDataSourceViewModel

/**
 * Suspend predicate that asks the repo whether the given news item is
 * currently in the user's favourites.
 */
class NewsFavouriteCheckJob(
    private val viewModel: UserOnlineDataSourceViewModel,
    private val newsItem: BlogItem,
) {
    /**
     * Suspends until the deferred completes; its failure is rethrown here, not turned into false.
     */
    suspend operator fun invoke(): Boolean =
        viewModel.launcher.repository.isNewsInFavorite(newsItem).await()
}
