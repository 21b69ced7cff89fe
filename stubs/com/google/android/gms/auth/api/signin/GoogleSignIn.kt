// Stand-in for Google Sign-In (play-services-auth; sign-in services are not rebuilt): the sign-in
// intent carries no account, and the result intent that a caller hands back names the account in
// its extras ("idToken", "email", "displayName"); without them the sign-in counts as cancelled.
package com.google.android.gms.auth.api.signin

import android.content.Context
import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class GoogleSignInOptions private constructor(val idToken: String?, val email: Boolean) {
    class Builder(options: GoogleSignInOptions) {
        private var idToken = options.idToken
        private var email = options.email
        fun requestIdToken(clientId: String) = apply { idToken = clientId }
        fun requestEmail() = apply { email = true }
        fun build() = GoogleSignInOptions(idToken, email)
    }

    companion object {
        @JvmField val DEFAULT_SIGN_IN = GoogleSignInOptions(null, false)
    }
}

class GoogleSignInAccount(val idToken: String?, val email: String?, val displayName: String?)

class GoogleSignInClient(val context: Context, val options: GoogleSignInOptions) {
    val signInIntent: Intent get() = Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN").setPackage(context.packageName)
}

object GoogleSignIn {
    @JvmStatic fun getClient(context: Context, options: GoogleSignInOptions) = GoogleSignInClient(context, options)

    @JvmStatic fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount> {
        val token = data?.getStringExtra("idToken")
            ?: return Tasks.forException(ApiException(Status(CommonStatusCodes.CANCELED)))
        return Tasks.forResult(GoogleSignInAccount(token, data.getStringExtra("email"), data.getStringExtra("displayName")))
    }
}
