package app.coroutines

/** The (success, error message) callbacks of the sign-in and password-reset jobs; the message is null on success. */
typealias SignInResultHandler = (Boolean, String?) -> Unit
typealias GoogleSignInCallback = (Boolean, String?) -> Unit
typealias ResetPasswordCallback = (Boolean, String?) -> Unit
