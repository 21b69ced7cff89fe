/*
 * Holds a Google sign-in client for injection into MainActivity.
 */
package app.injection

import com.google.android.gms.auth.api.signin.GoogleSignInClient as SignInClient

class SignInClientHolder(val googleSignInClient: SignInClient)
