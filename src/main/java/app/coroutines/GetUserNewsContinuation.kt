package app.coroutines

import app.remote.online.OnlineRepository
import app.remote.online.getNewsForUserCoroutine
import com.norvino.sportvectru.dormain.presentation.viewmodel.UserOnlineDataSourceViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * Loads the user's news on the IO dispatcher and publishes them to the view model's state.
 */
suspend fun getUserNewsContinuation(viewModel: UserOnlineDataSourceViewModel) {
    val userNews = viewModel.userNews
    val repository: OnlineRepository = viewModel.sessionStore.repository
    // The fetch runs on IO and is awaited, so the caller suspends until the loaded list is
    // assigned to the state.
    userNews.value = CoroutineScope(Dispatchers.IO).async {
        repository.getNewsForUserCoroutine()
    }.await().toMutableList()
}
