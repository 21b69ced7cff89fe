package app.comments.ui

import androidx.compose.runtime.MutableState
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.QuerySnapshot

/**
 * Signed out leaves liked unchanged. An empty likes snapshot clears it; otherwise document ids are
 * compared with the current uid.
 */
internal suspend fun LikeStateUpdater(
    snapshot: QuerySnapshot,
    liked: MutableState<Boolean>
) {
    val firebaseUser = FirebaseAuth.getInstance().currentUser
    val uid = firebaseUser?.uid
    if (!uid.isNullOrEmpty()) {
        if (snapshot.documents.isEmpty()) {
            liked.value = false
        } else {
            for (doc in snapshot.documents) {
                liked.value = doc.id == uid
            }
        }
    }
}
