package app.connectivity

/**
 * Whether the device has a network connection, as AuthStateSource reports it. AuthStateSource
 * never reports Unknown; AppLoginJob treats it as offline.
 */
enum class ConnectionState { Available, NoConnection, Unknown }
