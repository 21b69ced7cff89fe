/*
 * Returns a lazy list item lambda that shows NewsSection with the current news result, tab index
 * and refresh flag.
 */
package app.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.norvino.sportvectru.data.models.blog.BlogItem
import com.norvino.sportvectru.dormain.presentation.viewmodel.NewsViewModel

import app.tagged.TaggedValue

/**
 * The providers are called inside the lambda, so values are read when the item composes;
 * itemsPerRow is passed on as currentPageIndex.
 */
internal fun NewsListItemContent(
    news: () -> TaggedValue<List<BlogItem>?>,
    tabIndex: () -> Int,
    itemsPerRow: Int,
    newsViewModel: NewsViewModel,
    refreshing: MutableState<Boolean>,
): @Composable LazyItemScope.() -> Unit = {
    NewsSection(
        newsResult = news(),
        leagueId = tabIndex(),
        currentPageIndex = itemsPerRow,
        refreshing = refreshing.value,
        newsviewModel = newsViewModel,
    )
}
