/*
 * Loads the signed-in Firebase user's predictions into userPredictions, either appending the next
 * page or, when fetchLoggedUser is set, reloading from page 0. Each load sets loading first. A
 * non-null list then stores items, page, success and hasMore, and a null one flags the error. With
 * no signed-in user, both paths return without changing anything.
 */
package app.coroutines

import com.google.firebase.auth.FirebaseAuth
import com.norvino.sportvectru.dormain.presentation.viewmodel.UserOnlineDataSourceViewModel
import kotlinx.coroutines.flow.update

suspend fun UserOnlineDataSourceViewModel.getPredictionsJob(
    fetchLoggedUser: Boolean,
    refreshing: Boolean
) {
    val predictionsState = userPredictions
    val repository = syncLauncher.repository


    // Loads the first page again, replacing the current items
    suspend fun autoRefreshing() {
        val auth = FirebaseAuth.getInstance().currentUser ?: return
        val uid = auth.uid ?: return
        predictionsState.update { it.copy(loading = true) }
        // Page 0 with no last item as cursor, so the list starts over.
        val list = repository.getUserPredictions(0, uid, null)
        if (list != null) {
            // hasMore is true only when the page held at least 10 items, so 7 items ends paging.
            predictionsState.update {
                it.copy(
                    items = list,
                    page = 1,
                    loading = false,
                    success = true,
                    error = false,
                    hasMore = list.size >= 10
                )
            }
        } else {
            predictionsState.update { it.copy(loading = false, error = true) }
        }
    }


    if (!fetchLoggedUser) {
        // Without refreshing, existing items mean nothing is loaded.
        if (predictionsState.value.items.isNotEmpty() && !refreshing) return
        val auth = FirebaseAuth.getInstance().currentUser ?: return
        val uid = auth.uid ?: return
        val nextPage = predictionsState.value.page
        predictionsState.update { it.copy(loading = true) }
        // Requests the stored page with the last item as cursor. After a refresh page is 1, so
        // this asks for 1 and then stores 2.
        val list =
            repository.getUserPredictions(nextPage, uid, predictionsState.value.items.lastOrNull())
        if (list != null) {
            predictionsState.update {
                it.copy(
                    items = it.items + list,
                    page = nextPage + 1,
                    loading = false,
                    success = true,
                    error = false,
                    hasMore = list.size >= 10
                )
            }
        } else {
            // A failed load also clears hasMore, so no further pages are requested.
            predictionsState.update { it.copy(loading = false, error = true, hasMore = false) }
        }
    } else {
        autoRefreshing()
    }
}
