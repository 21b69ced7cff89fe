package app.blog

import androidx.compose.runtime.Composable
import app.coroutines.ScreenState
import com.google.accompanist.pager.PagerScope
import com.norvino.sportvectru.data.models.getLeagueListNews
import com.norvino.sportvectru.dormain.presentation.viewmodel.NewsViewModel

@Composable
fun NewsPagerContent2(
    itemStates: List<ScreenState>,
    viewModel: NewsViewModel
): @Composable PagerScope.(Int) -> Unit {
        // page indexes both itemStates and getLeagueListNews(), so both must be at least as long
        // as the pager count.
        return { page: Int ->

            ViewLeagueNews(itemStates[page],
                viewModel,
                getLeagueListNews()[page].id,
                page
            )

        }

}
