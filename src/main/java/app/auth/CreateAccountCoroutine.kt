package app.auth

import com.google.firebase.auth.UserProfileChangeRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.tasks.await

/** Gives the new, signed-in account its username as display name, then reports the sign-up result. */
internal class CreateAccountCoroutine(private val authSource: AuthRepository, private val username: String, private val onCompleted: (Boolean, String?) -> Unit) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            authSource.auth.currentUser?.updateProfile(UserProfileChangeRequest.Builder().setDisplayName(username).build())?.await()
            onCompleted(true, null)
        } catch (e: Exception) {
            onCompleted(false, e.message ?: authSource.unknownErrorMessage)
        }
    }
}
