/*
 * Refreshes the news of the league on the pager's current page and drives the refresh spinner
 * flag.
 */
package app.blog

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import app.coroutines.CategoryNewsPageJob
import com.norvino.sportvectru.data.models.leagueListNews
import com.norvino.sportvectru.dormain.presentation.viewmodel.NewsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

@OptIn(ExperimentalPagerApi::class)
suspend fun refreshNewsCoroutine(
    viewModel: NewsViewModel,
    pagerState: PagerState,
    refreshing: MutableState<Boolean>
) {
    refreshing.value = true

    val pageIndex = pagerState.currentPage
    val leagueID = leagueListNews[pageIndex].id

    // The async result is never awaited, so the job runs on the IO dispatcher in the view model's
    // scope without holding up this coroutine.
    viewModel.viewModelScope.async(Dispatchers.IO) {
        CategoryNewsPageJob(viewModel, pageIndex, refresh = true, leagueID).run()
    }

    // The flag is cleared after a fixed 2000 ms, whether or not the job has finished.
    delay(2000)
    refreshing.value = false
}
