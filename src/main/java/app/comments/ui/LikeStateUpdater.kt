package app.comments.ui

import androidx.compose.runtime.MutableState
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.QuerySnapshot

/**
 * Signed out leaves liked unchanged. An empty likes snapshot clears it; otherwise liked is whether one
 * document id is the current uid.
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
            liked.value = snapshot.documents.any { doc -> doc.id == uid }
        }
    }
}
