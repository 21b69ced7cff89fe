/*
 * Wrap ViewLeagueNews in an object whose composable invoke passes the stored news state, view
 * model, category id and initial page straight through.
 */
package app.blog

import com.norvino.sportvectru.dormain.presentation.viewmodel.NewsViewModel
import app.coroutines.ScreenState
import androidx.compose.runtime.Composable

class NewsScreenContent(
    private val newsState: ScreenState,
    private val viewModel: NewsViewModel,
    private val categoryId: Int,
    private val initialPage: Int
) {
    @Composable
    operator fun invoke() {
        ViewLeagueNews(newsState, viewModel, categoryId, initialPage)
    }
}
