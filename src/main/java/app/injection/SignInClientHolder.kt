package app.injection

import signin.SignInClient

/**
 * Wraps the SignInClient so MainActivity receives it as a single field.
 */
class SignInClientHolder(val googleSignInClient: SignInClient)
