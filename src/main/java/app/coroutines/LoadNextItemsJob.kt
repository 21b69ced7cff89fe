/*
 * Asks the paged blog source to load the given page.
 */
package app.coroutines

import app.paging.PagedSource
import com.norvino.sportvectru.data.models.blog.BlogItem

suspend fun PagedSource<Int, BlogItem>.loadNextItemsJob(currentPage: Int) {
    load(currentPage)
}
