package app.earnings

import com.norvino.sportvectru.dormain.presentation.viewmodel.UserOnlineDataSourceViewModel

/**
 * Click handler that reloads the first page of the predictions history.
 */
class HistoryRefreshAction(private val userOnlineViewModel: UserOnlineDataSourceViewModel) : () -> Unit {

    override operator fun invoke() {
        userOnlineViewModel.fetchUserData(silent = true)
    }
}
