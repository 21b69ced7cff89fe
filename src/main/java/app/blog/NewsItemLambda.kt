/*
 * Composable that renders a load-more button whose trigger fetches the captured page of news
 * through LoadNewsPageAction.
 */
package app.blog

import androidx.compose.runtime.Composable
import app.home.LoadMoreButton
import com.norvino.sportvectru.dormain.presentation.viewmodel.NewsViewModel

class NewsItemLambda {
    private val viewModel: NewsViewModel
    private val page: Int
    private val pageSize: Int

    @Composable
    operator fun invoke() {
        // A new action object is built on each recomposition, always with the page and size held
        // by this instance.
        LoadMoreButton(
            onLastVisible = LoadNewsPageAction(viewModel, page, pageSize)
        )
    }
    constructor(viewModel: NewsViewModel, page: Int, pageSize: Int) {
        this.viewModel = viewModel
        this.page = page
        this.pageSize = pageSize
    }
}
