/*
 * No-argument handler that asks the online view model to fetch transactions with refresh set to
 * true.
 */
package app.earnings

import com.norvino.sportvectru.dormain.presentation.viewmodel.UserOnlineDataSourceViewModel

class RefreshAction(private val userOnlineViewModel: UserOnlineDataSourceViewModel) : () -> Unit {

    override operator fun invoke() {
        userOnlineViewModel.fetchTransactions(refresh = true)
    }
}
