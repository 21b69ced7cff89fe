/*
 * Builds the lazy list for the transactions screen. A points section always comes first. Below it
 * come five placeholder rows while the first load is pending, a refresh item when the list is
 * empty, or the items converted to TransactionItem. After the items comes either a load-more entry
 * when idle with more to fetch, or a progress item during a later load.
 */
package app.earnings

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.coroutines.UserPredictionsState
import com.norvino.sportvectru.data.models.transactions.TransactionItem
import com.norvino.sportvectru.dormain.presentation.viewmodel.UserOnlineDataSourceViewModel

fun LazyListScope.TransactionListContent(
    transactions: UserPredictionsState,
    scrollOffset: MutableState<Float>,
    viewModel: UserOnlineDataSourceViewModel
) {
    item {
        PointsContent(scrollOffset, viewModel)
    }
    when {
        transactions.items.isEmpty() && transactions.loading -> {
            // This holds only when nothing has loaded yet and a fetch is in progress.
            items(5, itemContent = TransactionListSingletons.itemsLambda)
        }
        transactions.items.isEmpty() -> {
            // The empty state offers a refresh item, not a blank list.
            item { RefreshButtonItem(viewModel)() }
        }
        else -> {
            val items = transactions.items.map { it.toObject(TransactionItem::class.java) }
            // Each row builds a new TransactionItemContent over the whole list and invokes it with
            // its index.
            items(items.size, itemContent = { index ->
                TransactionItemContent(items)(index)
            })
            // If loading is false and hasMore is false, nothing is added below the items.
            if (transactions.hasMore && !transactions.loading) {
                item { LoadMoreItem(viewModel)() }
            } else if (transactions.loading) {
                item(content = TransactionListSingletons.progressLambda)
            }
        }
    }
}
