/*
 * Fill a lazy list from a news ScreenState using one of four layouts: an error item, placeholders
 * while the first page is requested, a header when there are no items, or the news cards followed
 * by a loading footer. Pages load through CategoryNewsPageJob, launched on the view model's scope
 * with Dispatchers.IO. A load starts either when the list is empty and idle or when the last card
 * is composed. The isLoading and endReached flags on the state gate both requests.
 */
package app.blog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.coroutines.CategoryNewsPageJob
import app.coroutines.ScreenState
import app.ui.TextComponents
import app.blog.ui.BlogCard
import app.blog.ui.CompactBlogCard
import app.inappreview.showAdaptiveBanner
import com.norvino.sportvectru.R
import com.norvino.sportvectru.dormain.presentation.viewmodel.NewsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NewsListContent(
    private val newsState: ScreenState,
    private val viewModel: NewsViewModel,
    private val categoryId: Int,
    private val initialPage: Int
) : (LazyListScope) -> Unit {
    override fun invoke(result: LazyListScope) {
        val loading = newsState.isLoading
        val items = newsState.items

        // While the first page loads, six placeholder rows are added. This runs before the when,
        // so the error item or the header can still follow them in the same list.
        if (loading && items.isEmpty()) {
            result.items(
                count = 6,
                itemContent = NewsComposableLambdas.fixtureItemComposable
            )
        }

        when {
            // An error wins over every other branch, even when items are present, and shows a
            // single NewsItemLambda item instead of the cards.
            !newsState.error.isNullOrEmpty() -> {
                result.item(
                    content = { NewsItemLambda(viewModel, initialPage, categoryId)() },
                )
            }

            // Empty, idle and not at the end means no page is held yet, so start a fetch and show
            // the alternate placeholders. This branch runs during composition, so each call of
            // invoke in this state launches another job.
            !loading && items.isEmpty() && !newsState.endReached -> {
                viewModel.viewModelScope.launch(
                    Dispatchers.IO
                ) {
                    CategoryNewsPageJob(viewModel, initialPage, false, categoryId).run()
                }
                result.items(
                    count = 6,
                    itemContent = NewsComposableLambdas.fixtureItemAltComposable
                )
            }

            // Reached when the list is empty and either loading or at the end. For example,
            // loading=false with endReached=true gives only the header.
            items.isEmpty() -> {
                result.item(
                    content = NewsComposableLambdas.newsHeaderComposable
                )
            }

            else -> {
                // ItemIndexKey makes each item's key equal to its index.
                result.items(
                    count = items.size,
                    key = ItemIndexKey
                ) { index ->
                    val item = items[index]

                    // Request the next page once the last item is composed
                    if (index >= (items.size - 1) && !newsState.endReached && !loading) {
                        // For items.size = 10, composing index 9 starts the next fetch, provided
                        // loading is false and the end has not been reached.
                        viewModel.viewModelScope.launch(
                            Dispatchers.IO
                        ) {
                            CategoryNewsPageJob(viewModel, initialPage, false, categoryId).run()
                        }
                    }

                    Column(
                        verticalArrangement = Arrangement.spacedBy(10.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {

                        // Indexes 4, 9, 14 and so on get a banner above their card, which is every
                        // fifth item.
                        if ((index + 1) % 5 == 0) {
                            showAdaptiveBanner()
                        }

                        // The first item uses the compact card, and every later item uses the full
                        // BlogCard.
                        if (index == 0)
                            CompactBlogCard(newsItem = item)
                        else
                            BlogCard(newsItem = item)

                    }

                }
                // The footer item is always appended. It reads isLoading when it composes and
                // stays empty when nothing is loading.
                result.item {
                    if (newsState.isLoading) {
                        Row(
                            modifier = Modifier.fillMaxWidth().padding(
                                8.dp
                            ),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            TextComponents.drawTitle(
                                text = stringResource(R.string.please_wait)
                            )
                            Spacer(
                                Modifier.size(10.dp)
                            )
                            CircularProgressIndicator(
                                color = MaterialTheme.colorScheme.primary
                            )
                        }
                    }
                }
            }
        }
    }
}
