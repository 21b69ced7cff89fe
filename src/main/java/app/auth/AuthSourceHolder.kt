package app.auth

/** Holds a reference to an [AuthRepository]. */
class AuthSourceHolder(val source: AuthRepository)
