/*
 * Wraps a user data reload on the view model, passing true, as a no-argument callback.
 */
package app.earnings

import com.norvino.sportvectru.dormain.presentation.viewmodel.UserOnlineDataSourceViewModel

class FetchOnlineDataAction(
    private val viewModel: UserOnlineDataSourceViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.fetchUserData(true)
    }
}
