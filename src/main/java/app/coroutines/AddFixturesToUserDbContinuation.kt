/*
 * Saves a fixture for the current user by running SaveFixtureForUser on the IO dispatcher against
 * the sync launcher's repository, then suspends the caller until save returns its Boolean result.
 */
package app.coroutines

import app.remote.online.SaveFixtureForUser
import com.norvino.sportvectru.data.models.livescore.FixtureResponseItem
import com.norvino.sportvectru.dormain.presentation.viewmodel.UserOnlineDataSourceViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

suspend fun UserOnlineDataSourceViewModel.addFixturesToUserDb(
    fixtureResponseItem: FixtureResponseItem
): Boolean {
    val userDataSource = syncLauncher.repository
    val async = CoroutineScope(Dispatchers.IO).async {
        SaveFixtureForUser(userDataSource, fixtureResponseItem).save()
    }
    return async.await()
}
