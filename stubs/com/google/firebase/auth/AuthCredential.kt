// Stand-in for Firebase Auth's credentials and providers (not served here): a provider id and its token.
package com.google.firebase.auth

class AuthCredential internal constructor(val provider: String, internal val token: String)

object GoogleAuthProvider {
    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?) =
        AuthCredential("google.com", requireNotNull(idToken ?: accessToken) { "Must specify an idToken or an accessToken." })
}

object FacebookAuthProvider {
    @JvmStatic
    fun getCredential(accessToken: String) = AuthCredential("facebook.com", accessToken)
}
