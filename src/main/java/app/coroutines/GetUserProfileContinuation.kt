/*
 * Reads the signed-in Firebase user and, when its uid is non-empty, runs UserProfileLoader on the
 * IO dispatcher with the view model's repository, suspending until the load returns; otherwise it
 * returns null without touching the repository.
 */
package app.coroutines

import app.remote.online.OnlineRepository
import app.remote.online.UserProfileLoader
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.norvino.sportvectru.dormain.presentation.viewmodel.UserOnlineDataSourceViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * Loads the profile of the signed-in Firebase user, or returns null when no user id is available.
 */
suspend fun getUserProfileContinuation(viewModel: UserOnlineDataSourceViewModel): Any? {
    val auth: FirebaseAuth = FirebaseAuth.getInstance()
    val currentUser: FirebaseUser? = auth.currentUser
    val uid: String?
    if (currentUser != null) {
        uid = currentUser.uid
    } else {
        uid = null
    }

    // An empty uid is handled like no user, so the loader never gets a blank id.
    return if (uid != null && uid.length != 0) {
        val repository: OnlineRepository = viewModel.sessionStore.repository
        // On this branch currentUser is non-null because uid came from it.
        val userId: String = currentUser?.uid ?: ""
        CoroutineScope(Dispatchers.IO).async {
            UserProfileLoader(repository, userId).load()
        }.await()
    } else {
        null
    }
}
