package app.auth

/** Holds a reference to an [AuthRepository]. */
internal class AuthSourceHolder(val source: AuthRepository)
