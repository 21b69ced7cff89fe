package app.livescore.repository

import a0.m_2
import app.remote.online.UpdateProfileCoroutine
import app.remote.online.UserOnlineDataSource
import fn.g0_2
import fn.m0_2
import fn.t0_2

class LivescoreSyncLauncher(private val repository: UserOnlineDataSource) {

    /**
     * Starts UpdateProfileCoroutine on the given data source and returns the handle from m_2.i.
     */
    fun launchSync(): m0_2 {
         return m_2.i(
             g0_2.a(t0_2.b), null,
             UpdateProfileCoroutine(repository, null), 3)
    }
}
