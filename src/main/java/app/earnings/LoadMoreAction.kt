package app.earnings

import com.norvino.sportvectru.dormain.presentation.viewmodel.UserOnlineDataSourceViewModel

/**
 * Click handler that fetches the next page of transactions.
 */
class LoadMoreAction(private val userOnlineViewModel: UserOnlineDataSourceViewModel) : () -> Unit {

    override operator fun invoke() {
        userOnlineViewModel.fetchTransactions(refresh = false)
    }
}
