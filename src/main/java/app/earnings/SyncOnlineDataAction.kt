package app.earnings

import com.norvino.sportvectru.dormain.presentation.viewmodel.UserOnlineDataSourceViewModel

class SyncOnlineDataAction(
    private val viewModel: UserOnlineDataSourceViewModel
) : () -> Unit {
    override fun invoke() {
        // First flag left at its default, only the second one is set
        viewModel.fetchUserData(silent = true)
    }
}
