/*
 * Builds the lazy list for the predictions screen. A points header always comes first. The rest
 * depends on the state: template cards while the first load is pending, a data section when the
 * list is empty, or the converted predictions followed by a load-more item or a spinner. The same
 * UserOnlineDataSourceViewModel is passed to the header, the empty section, each card's claim
 * action and the load-more item.
 */
package app.earnings

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.coroutines.UserPredictionsState
import com.norvino.sportvectru.data.models.predictions.FixturePrediction
import com.norvino.sportvectru.dormain.presentation.viewmodel.AppViewModel
import com.norvino.sportvectru.dormain.presentation.viewmodel.UserOnlineDataSourceViewModel

fun LazyListScope.PredictionListContent(
    transactions: UserPredictionsState,
    scrollOffset: MutableState<Float>,
    appViewModel: AppViewModel,
    expanded: MutableState<Boolean>,
    viewModel: UserOnlineDataSourceViewModel
) {
    item {
        // This builds the header object and invokes it at once, so the header is drawn inside this
        // item.
        PointsHeaderItem(scrollOffset, appViewModel, expanded, viewModel)()
    }
    when {
        // Five template prediction cards fill the list only while the first load is
        // pending.
        transactions.items.isEmpty() && transactions.loading -> {
            items(5, itemContent = PreviewComposables.previewPredictionItems)
        }
        // This is reached only when the list is empty and not loading.
        transactions.items.isEmpty() -> {
            item { OnlineDataSectionContent(viewModel) }
        }
        else -> {
            // Every raw item is converted to a FixturePrediction. Entries may come back null, and
            // PredictionItemContent skips those.
            val items = transactions.items.map { it.toObject(FixturePrediction::class.java) }
            // NullMapper makes the content type null for every index, so all prediction rows share
            // one type.
            items(items.size, contentType = IndexedItemMapper(items, NullMapper), itemContent = { index ->
                PredictionItemContent(items, viewModel, appViewModel, index)
            })
            // Load more shows only when idle with more to fetch. During a later load,
            // a spinner appears instead.
            if (transactions.hasMore && !transactions.loading) {
                item { LoadMoreItem2(viewModel) }
            } else if (transactions.loading) {
                item(content = PreviewComposables.previewPlaceholderItem)
            }
        }
    }
}
