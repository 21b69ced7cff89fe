/*
 * Composable that shows EmptyState and wires its retry callback to a RefreshAction, so retrying
 * reloads transactions with refresh enabled.
 */
package app.earnings

import androidx.compose.runtime.Composable
import app.home.EmptyState
import com.norvino.sportvectru.dormain.presentation.viewmodel.UserOnlineDataSourceViewModel

class RefreshButtonItem(val userOnlineViewModel: UserOnlineDataSourceViewModel) {

    @Composable
    operator fun invoke() {
        EmptyState(onRetry = RefreshAction(userOnlineViewModel))
    }
}
