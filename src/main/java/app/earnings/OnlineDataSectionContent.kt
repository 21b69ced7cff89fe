package app.earnings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.home.EmptyState
import com.norvino.sportvectru.dormain.presentation.viewmodel.UserOnlineDataSourceViewModel

@Composable
fun LazyItemScope.OnlineDataSectionContent(viewModel: UserOnlineDataSourceViewModel) {
    // Retry from the empty state reloads the user data, as the Refresh label does.
    EmptyState(
        onRetry = { viewModel.fetchUserData(true) }
    )
}
