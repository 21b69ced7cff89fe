/*
 * Loads one user's profile from users/{uid} through the data source's Firestore instance and maps
 * it to SportvectruUser.
 */
package app.remote.online

import com.norvino.sportvectru.data.models.user.SportvectruUser
import kotlinx.coroutines.tasks.await

class UserProfileLoader(
    private val dataSource: UserOnlineDataSource,
    private val uid: String
) {
    suspend fun load(): SportvectruUser? {
        val user = try {
            dataSource.firestore.collection("users").document(uid).get().also { it.await() }
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
        // Null covers a failed read, a missing document and a document that cannot be mapped to
        // the model.
        return try {
            if (user.isSuccessful && user.result.exists()) {
                user.result.toObject(SportvectruUser::class.java)
            } else null
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
