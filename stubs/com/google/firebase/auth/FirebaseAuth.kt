// Stand-in for Firebase Auth (not served here): in-memory accounts, the signed-in user and state listeners.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Tasks come back already complete and listeners run on the calling thread, where the real
 * Firebase Auth answers asynchronously; accounts and the signed-in user live only in memory, so
 * each process starts signed out instead of restoring the last user.
 */
class FirebaseAuth private constructor() {
    fun interface AuthStateListener {
        fun onAuthStateChanged(auth: FirebaseAuth)
    }

    private class Account(val password: String, val user: FirebaseUser)

    // keyed by lower-case email; credential users by "provider:token"
    private val accounts = HashMap<String, Account>()
    private val credentialUsers = HashMap<String, FirebaseUser>()
    private val listeners = CopyOnWriteArrayList<AuthStateListener>()

    @Volatile
    var currentUser: FirebaseUser? = null
        private set

    fun createUserWithEmailAndPassword(email: String, password: String) = signIn {
        checkNotEmpty(email, password)
        if (!EMAIL.matches(email)) throw FirebaseAuthInvalidCredentialsException("ERROR_INVALID_EMAIL", "The email address is badly formatted.")
        if (password.length < 6) throw FirebaseAuthInvalidCredentialsException("ERROR_WEAK_PASSWORD", "The given password is invalid. [ Password should be at least 6 characters ]")
        if (email.lowercase() in accounts) throw FirebaseAuthUserCollisionException("ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use by another account.")
        FirebaseUser(newUid(), email).also { accounts[email.lowercase()] = Account(password, it) }
    }

    fun signInWithEmailAndPassword(email: String, password: String) = signIn {
        checkNotEmpty(email, password)
        val account = accounts[email.lowercase()] ?: throw userNotFound()
        if (account.password != password) throw FirebaseAuthInvalidCredentialsException("ERROR_WRONG_PASSWORD", "The password is invalid or the user does not have a password.")
        account.user
    }

    // one user per provider token
    fun signInWithCredential(credential: AuthCredential) = signIn {
        credentialUsers.getOrPut("${credential.provider}:${credential.token}") { FirebaseUser(newUid(), null) }
    }

    // no mail leaves this machine; only the address is checked
    fun sendPasswordResetEmail(email: String): Task<Void> = synchronized(this) {
        checkNotEmpty(email)
        if (email.lowercase() in accounts) Tasks.forResult(null) else Tasks.forException(userNotFound())
    }

    fun signOut() = setUser(null)

    // called at once with the current state, then on every sign-in and sign-out
    fun addAuthStateListener(listener: AuthStateListener) {
        listeners += listener
        listener.onAuthStateChanged(this)
    }

    fun removeAuthStateListener(listener: AuthStateListener) {
        listeners -= listener
    }

    private fun signIn(block: () -> FirebaseUser): Task<AuthResult> = try {
        val user = synchronized(this, block)
        setUser(user)
        Tasks.forResult(AuthResult(user))
    } catch (e: FirebaseAuthException) {
        Tasks.forException(e)
    }

    private fun setUser(user: FirebaseUser?) {
        if (currentUser === user) return
        currentUser = user
        listeners.forEach { it.onAuthStateChanged(this) }
    }

    private fun checkNotEmpty(vararg values: String) = require(values.none(String::isEmpty)) { "Given String is empty or null" }

    private fun userNotFound() = FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier. The user may have been deleted.")

    private fun newUid() = UUID.randomUUID().toString().replace("-", "").take(28)

    companion object {
        private val EMAIL = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance() = instance
    }
}
