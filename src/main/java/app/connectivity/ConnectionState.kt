package app.connectivity

/** Whether the device has a network connection, as AuthStateSource reports it. */
enum class ConnectionState { Available, NoConnection }
