/*
 * Holds paged blog-list screen state, with paging starting at page 1.
 */
package app.coroutines

import com.norvino.sportvectru.data.models.blog.BlogItem

data class ScreenState(
    val isLoading: Boolean = false,
    val items: List<BlogItem> = listOf(),
    val error: String? = null,
    val endReached: Boolean = false,
    val page: Int = 1
)
