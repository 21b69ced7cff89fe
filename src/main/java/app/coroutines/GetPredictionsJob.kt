package app.coroutines

import com.google.firebase.auth.FirebaseAuth
import com.norvino.sportvectru.dormain.presentation.viewmodel.UserOnlineDataSourceViewModel
import kotlinx.coroutines.flow.update

suspend fun UserOnlineDataSourceViewModel.getPredictionsJob(
    fetchLoggedUser: Boolean,
    refreshing: Boolean
) {
    val predictionsState = predictions
    val repository = syncLauncher.repository


    // Loads the first page again, replacing the current items
    suspend fun autoRefreshing() {
        // Without a signed-in user or uid, it returns and leaves the state untouched.
        val auth = FirebaseAuth.getInstance().currentUser ?: return
        val uid = auth.uid ?: return
        predictionsState.update { it.copy(isLoading = true) }
        // Page 0 with no cursor, so the result replaces all current items.
        val list = repository.getUserPredictions(0, uid, null)
        if (list != null) {
            predictionsState.update {
                it.copy(
                    predictionsState = list,
                    currentPage = 1,
                    isLoading = false,
                    isSuccess = true,
                    isError = false,
                    endReached = list.size >= 10
                )
            }
        } else {
            predictionsState.update { it.copy(isLoading = false, isError = true) }
        }
    }


    if (!fetchLoggedUser) {
        // Existing items block a new load unless refreshing is requested.
        if (predictionsState.value.predictionsState.isNotEmpty() && !refreshing) return
        val auth = FirebaseAuth.getInstance().currentUser ?: return
        val uid = auth.uid ?: return
        val nextPage = predictionsState.value.currentPage
        predictionsState.update { it.copy(isLoading = true) }
        // The last loaded prediction is passed as the cursor for the next page.
        val list =
            repository.getUserPredictions(nextPage, uid, predictionsState.value.predictionsState.lastOrNull())
        if (list != null) {
            predictionsState.update {
                it.copy(
                    predictionsState = list + it.predictionsState,
                    currentPage = nextPage + 1,
                    isLoading = false,
                    isSuccess = true,
                    isError = false,
                    endReached = list.size >= 10
                )
            }
        } else {
            // A failed load also sets endReached, so no further pages are requested.
            predictionsState.update { it.copy(isLoading = false, isError = true, endReached = true) }
        }
    } else {
        autoRefreshing()
    }
}
