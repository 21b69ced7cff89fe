/*
 * Draws a "Load more" label in the theme's primary colour, placed as a lazy-list item.
 */
package app.earnings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import app.ui.TextComponents
import androidx.compose.ui.Modifier
import com.norvino.sportvectru.dormain.presentation.viewmodel.UserOnlineDataSourceViewModel

@Composable
fun LazyItemScope.LoadMoreItem2(viewModel: UserOnlineDataSourceViewModel) {
    // Each composition creates a new LoadMoreClick. A click calls loadPredictions with loadMore
    // set to true.
    TextComponents.drawLabel(
        "Load more",
        modifier = Modifier.clickable(onClick = LoadMoreClick(viewModel)),
        color = MaterialTheme.colorScheme.primary
    )
}
