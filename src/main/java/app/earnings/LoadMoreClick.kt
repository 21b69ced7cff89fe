/*
 * A click handler that asks the view model to load the next page of predictions.
 */
package app.earnings

import com.norvino.sportvectru.dormain.presentation.viewmodel.UserOnlineDataSourceViewModel

class LoadMoreClick(private val viewModel: UserOnlineDataSourceViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.loadPredictions(loadMore = true)
    }
}
