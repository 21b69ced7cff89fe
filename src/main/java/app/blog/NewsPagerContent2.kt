package app.blog

import androidx.compose.runtime.Composable
import app.coroutines.ScreenState
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerScope
import com.norvino.sportvectru.data.models.leagueListNews
import com.norvino.sportvectru.dormain.presentation.viewmodel.NewsViewModel

@OptIn(ExperimentalPagerApi::class)
@Composable
fun NewsPagerContent2(
    itemStates: List<ScreenState>,
    viewModel: NewsViewModel
): @Composable PagerScope.(Int) -> Unit {
        // page indexes both itemStates and leagueListNews, so both must be at least as long
        // as the pager count.
        return { page: Int ->

            ViewLeagueNews(itemStates[page],
                viewModel,
                leagueListNews[page].id,
                page
            )

        }

}
