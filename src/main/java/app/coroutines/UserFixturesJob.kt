/*
 * Fetches the user's fixtures on the IO dispatcher and stores them in the view model's
 * userFixtures state.
 */
package app.coroutines

import app.remote.online.getFixturesForUserCoroutine
import com.norvino.sportvectru.dormain.presentation.viewmodel.UserOnlineDataSourceViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal class UserFixturesJob(
    private val model: UserOnlineDataSourceViewModel,
) {
    suspend fun run() {
        val dataSource = model.syncLauncher.repository
        // fetch in a separate scope and wait for the result
        model.userFixtures.value = CoroutineScope(Dispatchers.IO).async {
            dataSource.getFixturesForUserCoroutine()
        }.await()
    }


}
