package app.earnings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.home.EmptyState
import com.norvino.sportvectru.dormain.presentation.viewmodel.UserOnlineDataSourceViewModel

@Composable
fun LazyItemScope.OnlineDataSectionContent(viewModel: UserOnlineDataSourceViewModel) {
    // Retry from the empty state calls reloadUserData, not the fetchUserData used by the Refresh
    // label.
    EmptyState(
        onClick = { viewModel.reloadUserData(true) }
    )
}
