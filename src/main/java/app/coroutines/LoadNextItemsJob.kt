package app.coroutines

import paging.PageState
import com.norvino.sportvectru.data.models.blog.BlogItem

suspend fun PageState<Int, BlogItem>.loadNextItemsJob(currentPage: Int) {
    // Requests currentPage as given; the caller decides which page comes next.
    load(currentPage)
}
