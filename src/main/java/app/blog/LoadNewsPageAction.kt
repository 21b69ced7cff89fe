/*
 * Callback that requests one page of category news from the view model, passing the page size, a
 * false flag and the page number captured at construction.
 */
package app.blog

import com.norvino.sportvectru.dormain.presentation.viewmodel.NewsViewModel

class LoadNewsPageAction : () -> Unit {
    private val viewModel: NewsViewModel
    private val page: Int
    private val pageSize: Int

    override fun invoke() {
        // Page and size are fixed when the action is built, so a later page needs a new instance.
        viewModel.categoryNewsPagination(pageSize, false, page)
    }
    constructor(viewModel: NewsViewModel, page: Int, pageSize: Int) {
        this.viewModel = viewModel
        this.page = page
        this.pageSize = pageSize
    }
}
