package app.state

import app.connectivity.ConnectionState

/**
 * The connection states as composedLoginModifier reads them: Initial until the first state
 * arrives, Ready once there is a connection.
 */
object ViewState {
    val Initial: ConnectionState? = null
    val Ready = ConnectionState.Available
}
