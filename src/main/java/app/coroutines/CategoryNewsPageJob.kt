/*
 * Loads the next page of news for one league tab, using pageIndex to pick both the paginator and
 * the page state from the view model's lists.
 */
package app.coroutines

import androidx.lifecycle.viewModelScope
import com.norvino.sportvectru.dormain.presentation.viewmodel.NewsViewModel
import kotlinx.coroutines.launch

class CategoryNewsPageJob(
    private val viewModel: NewsViewModel,
    private val pageIndex: Int,
    private val refresh: Boolean,
    private val pageSize: Int
) {

    fun run() {
        val paginator = viewModel.newsPaginatedResponse[pageIndex]
        // A refresh first rewinds the paginator to its initial key and resets the tab to no items
        // on page 1, so the load below starts over instead of appending.
        if (refresh) {
            paginator.nextKey = paginator.initialKey
            viewModel.pageStatesByLeague[pageIndex] = viewModel.pageStatesByLeague[pageIndex].copy(
                items = emptyList(),
                page = 1
            )
        }
        viewModel.viewModelScope.launch {
            paginator.loadNextItemsJob(pageSize)
        }
    }
}
