/*
 * The default network is exposed as a cold Flow of ConnectionState. Each collector registers its
 * own ConnectivityManager callback. That callback is unregistered when the collector stops.
 */
package authstate

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import app.connectivity.ConnectionState
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** Watches the default network: the current state first, then every change. */
class AuthStateSource(context: Context) {
    private val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * callbackFlow keeps the channel open until awaitClose, and it runs this block once per
     * collection.
     */
    fun observe(): Flow<ConnectionState> = callbackFlow {
        val callback = object : ConnectivityManager.NetworkCallback() {
            // trySend does not suspend, which suits platform callbacks. It returns a failure and
            // drops the value if the channel buffer is full.
            override fun onAvailable(network: Network) { trySend(ConnectionState.Available) }
            override fun onLost(network: Network) { trySend(ConnectionState.NoConnection) }
        }
        // The initial state uses the deprecated activeNetworkInfo. It is sent before the callback
        // is registered, so it is always the first emission.
        @Suppress("DEPRECATION")
        send(if (manager.activeNetworkInfo?.isConnected == true) ConnectionState.Available else ConnectionState.NoConnection)
        manager.registerDefaultNetworkCallback(callback)
        // On cancellation the callback is unregistered. Without this, each collection would leave
        // a callback registered with the system.
        awaitClose { manager.unregisterNetworkCallback(callback) }
    }
}
