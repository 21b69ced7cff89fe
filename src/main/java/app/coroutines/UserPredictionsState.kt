/*
 * Immutable paging state for user prediction documents: loaded items, page number, status flags
 * and whether more pages remain.
 */
package app.coroutines

import com.google.firebase.firestore.DocumentSnapshot

data class UserPredictionsState(
    val items: List<DocumentSnapshot> = listOf(),
    val page: Int = 0,
    val loading: Boolean = false,
    val success: Boolean = false,
    val error: Boolean = false,
    val hasMore: Boolean = true,
)
