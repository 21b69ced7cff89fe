package app.blog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.coroutines.CategoryNewsPageJob
import app.coroutines.ScreenState
import app.ui.TextComponents
import app.blog.ui.BlogCard
import app.blog.ui.CompactBlogCard
import app.inappreview.showAdaptiveBanner
import com.norvino.sportvectru.R
import com.norvino.sportvectru.dormain.presentation.viewmodel.NewsViewModel
import fn.t0_2
import q0.a1_2
import q0.w3_2

class NewsListContent(
    private val newsState: ScreenState,
    private val viewModel: NewsViewModel,
    private val categoryId: Int,
    private val initialPage: Int
) : (LazyListScope) -> Unit {
    override fun invoke(result: LazyListScope) {
        val loading = newsState.isLoading
        val items = newsState.items

        // Placeholders appear only on the first load. The when below still runs, so without an
        // error the header item follows these six rows.
        if (loading && items.isEmpty()) {
            result.items(
                count = 6,
                itemContent = fixtureItemComposable
            )
        }

        when {
            // An error takes precedence over every other state, even when items are already
            // loaded.
            !newsState.error.isNullOrEmpty() -> {
                result.item(
                    content = NewsItemLambda(viewModel, categoryId, initialPage),
                )
            }

            // Starts the first page load from composition when nothing is loading yet, and shows
            // placeholders meanwhile.
            !loading && items.isEmpty() && !newsState.endReached -> {
                a0.m_2.i(
                    a0.m_2.D(viewModel),
                    t0_2.b,
                    CategoryNewsPageJob(viewModel, initialPage, false, categoryId),
                    2
                )
                result.items(
                    count = 6,
                    itemContent = fixtureItemAltComposable
                )
            }

            items.isEmpty() -> {
                result.item(
                    content = newsHeaderComposable
                )
            }

            else -> {
                result.items(
                    count = items.size,
                    key = ItemIndexKey
                ) { index ->
                    val item = items[index]

                    // Request the next page once the last item is composed
                    if (index >= (items.size - 1) && !newsState.endReached && !loading) {
                        a0.m_2.i(
                            a0.m_2.D(viewModel),
                            t0_2.b,
                            CategoryNewsPageJob(viewModel, initialPage, false, categoryId),
                            2
                        )
                    }

                    Column(
                        verticalArrangement = b0.d_2.g(10.dp),
                        horizontalAlignment = e1.b_2.a_2.m
                    ) {

                        // A banner goes before every fifth item: indexes 4, 9, 14 and so on.
                        if ((index + 1) % 5 == 0) {
                            showAdaptiveBanner()
                        }

                        // Only the first item uses the compact card.
                        if (index == 0)
                            CompactBlogCard(blogItem = item)
                        else
                            BlogCard(blogItem = item)

                    }

                }
                // This footer item is always added, but it draws the progress row only while a
                // page is loading.
                result.item {
                    if (newsState.isLoading) {
                        Row(
                            modifier = androidx.compose.foundation.layout.f_2.e(
                                androidx.compose.foundation.layout.g_2.g(Modifier),
                                8.dp
                            ),
                            horizontalArrangement = b0.d_2.e,
                            verticalAlignment = e1.b_2.a_2.k
                        ) {
                            TextComponents.drawTitle(
                                text = f9.b_2.Y(R.string.please_wait)
                            )
                            a0.g_2.b(
                                androidx.compose.foundation.layout.g_2.q(Modifier, 10.dp)
                            )
                            w3_2.a(
                                color = a1_2.a_5.current.a
                            )
                        }
                    }
                }
            }
        }
    }
}
