package app.coroutines

import com.norvino.sportvectru.data.models.livescore.FixtureResponseItem
import com.norvino.sportvectru.dormain.presentation.viewmodel.UserOnlineDataSourceViewModel

/**
 * Suspend predicate that asks the repo whether the given fixture is
 * currently in the user's favourites.
 */
class FixtureFavouriteCheckJob(
    private val viewModel: UserOnlineDataSourceViewModel,
    private val fixture: FixtureResponseItem,
) {
    /**
     * Suspends until the repository's deferred completes; a failure there is rethrown rather than
     * returned as false.
     */
    suspend operator fun invoke(): Boolean =
        viewModel.launcher.repository.isFixtureInFavorite(fixture).await()
}
