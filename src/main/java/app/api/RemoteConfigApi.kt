/*
 * Exposes the remote configuration as a flow of untyped values.
 */
package app.api

import kotlinx.coroutines.flow.Flow

interface RemoteConfigApi {
    fun getRemoteConfig(): Flow<Any>
}
