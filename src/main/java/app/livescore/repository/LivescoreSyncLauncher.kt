package app.livescore.repository

import app.remote.online.UserOnlineDataSource
import app.remote.online.updateProfileAsync
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class LivescoreSyncLauncher(val repository: UserOnlineDataSource) {

    /**
     * Starts updateProfileAsync on the given data source, on IO, and returns its Deferred result.
     */
    fun launchSync(): Deferred<Boolean> {
         return CoroutineScope(Dispatchers.IO).async { repository.updateProfileAsync() }
    }
}
