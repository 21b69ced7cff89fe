package app.coroutines

import com.norvino.sportvectru.data.models.livescore.FixtureResponseItem
import com.norvino.sportvectru.dormain.presentation.viewmodel.UserOnlineDataSourceViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

suspend fun UserOnlineDataSourceViewModel.addFixturesToUserDb(
    fixtureResponseItem: FixtureResponseItem
) {
    val userDataSource = syncLauncher.userDataSource
    // The save runs on Dispatchers.IO, and await suspends until it finishes or rethrows its
    // failure.
    val async = CoroutineScope(Dispatchers.IO).async {
        userDataSource.saveFixtureForUser(fixtureResponseItem)
    }
    async.await()
}
