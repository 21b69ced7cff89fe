/*
 * Copies the signed-in Firebase account's name, email and id into a SportvectruUser, stores it in
 * the user document and returns whether that write succeeded.
 */
package app.remote.online

import com.google.firebase.auth.FirebaseAuth
import com.norvino.sportvectru.data.models.user.SportvectruUser
import kotlinx.coroutines.tasks.await

internal suspend fun UserOnlineDataSource.updateProfileAsync(): Boolean{
    val firebaseUser = FirebaseAuth.getInstance().currentUser
    val firebaseName = firebaseUser?.displayName
    // A missing user, or a blank name, email or id, returns false before anything is written.
    if (firebaseName.isNullOrEmpty()) return false
    val firebaseEmail = firebaseUser?.email
    if (firebaseEmail.isNullOrEmpty()) return false
    val firebaseId = firebaseUser?.uid
    if (firebaseId.isNullOrEmpty())return false
    val firebasePhoto = firebaseUser?.photoUrl
    // A missing photo URL is stored as an empty string.
    val userData = SportvectruUser(
        uid = firebaseId,
        name = firebaseName,
        email = firebaseEmail,
        photoUrl = firebasePhoto?.toString() ?: ""
    )

    val task = getUserDocument()?.set(userData)
    task?.await()
    // Returns false when getUserDocument gave no document, because then no write task exists.
    return task != null && task.isSuccessful
}
