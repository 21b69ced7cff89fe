package app.coroutines

import app.remote.online.UserProfileLoader
import com.norvino.sportvectru.dormain.presentation.viewmodel.UserOnlineDataSourceViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * Suspend fetcher for a user profile. Returns `null` if userId is empty;
 * otherwise loads the profile on `Dispatchers.IO` and awaits the result.
 */
class UserProfileFetchJob(
    private val viewModel: UserOnlineDataSourceViewModel,
    private val userId: String,
) {
    suspend operator fun invoke(): Any? {
        if (userId.isEmpty()) return null
        val repo = viewModel.launcher.repository
        // Runs in a fresh scope on Dispatchers.IO, so cancelling the caller stops only the await,
        // not the load; failures rethrow from await.
        return CoroutineScope(Dispatchers.IO).async {
            UserProfileLoader(repo, userId).load()
        }.await()
    }
}
