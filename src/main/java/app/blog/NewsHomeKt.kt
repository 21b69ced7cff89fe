/*
 * Builds the news screen: a scaffold with a back top bar, league tabs, and a horizontal pager
 * whose pages each show one league's news list, plus the close action and the per-page list view.
 * NewsHome passes a single pager state to the tab layout, the pager and the refresh callback, so a
 * refresh targets the page the tabs show. Pull-to-refresh runs RefreshNewsFunction, which sets and
 * clears the remembered refreshing flag that both the pull state and the indicator read. Each page
 * is drawn by ViewLeagueNews with its per-league state, league id and page index.
 */
package app.blog

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.bottomnav.LocalHomeNavController
import app.coroutines.ScreenState
import app.theme.Dimens
import app.di.ViewModelProviders
import app.home.HomeScreenTabLayout
import app.ui.compose.NavBackTopBar
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerDefaults
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import dev.chrisbanes.snapper.ExperimentalSnapperApi
import com.norvino.sportvectru.R
import com.norvino.sportvectru.data.models.leagueListNews
import com.norvino.sportvectru.dormain.presentation.viewmodel.NewsViewModel

/**
 * Screen with league tabs above a pager of per-league news lists, wrapped in pull-to-refresh. Tab
 * index, page index and league index all come from leagueListNews, so they always line up.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterialApi::class, ExperimentalPagerApi::class, ExperimentalSnapperApi::class)
@Composable
fun NewsHome() {
    val homeNavController = LocalHomeNavController.current
    val viewModel: NewsViewModel = ViewModelProviders.NewsViewModel.current
    // remember has no key, so the list reference read from the view model on first composition is
    // kept for the life of this composition.
    val itemStates = remember { viewModel.pageStatesByLeague }
    // Starts on page 0, so the first refresh targets leagueListNews[0] until a tab changes the
    // page.
    val pagerState: PagerState = rememberPagerState()
    val coroutineScope = rememberCoroutineScope()
    // refreshNewsCoroutine sets this to true, then false after its delay; the pull state and the
    // indicator show the spinner from it.
    val refreshing = remember { mutableStateOf(false) }

    Scaffold(
        modifier = Modifier
            .fillMaxSize(),
        topBar = {
            NavBackTopBar(title = stringResource(R.string.title_news),
                onClick = CloseAction(homeNavController))
        }
    ) { paddingValues ->
        Column(
            verticalArrangement = Arrangement.spacedBy(20.dp),
            modifier = Modifier
                .fillMaxSize()
                .padding(Dimens.screenPadding)
                .padding(top = paddingValues.calculateTopPadding()),
        ){
            // A new RefreshNewsFunction is built on each recomposition of this column, capturing
            // the current scope, view model, pager state and flag.
            val pullRefreshState = rememberPullRefreshState(refreshing.value, RefreshNewsFunction(coroutineScope, viewModel, pagerState, refreshing))

            HomeScreenTabLayout(pagerState, leagues = leagueListNews)

            Box(
                modifier = Modifier.pullRefresh(pullRefreshState).fillMaxSize()
            ) {
                // Swiping between leagues is disabled; pages change through the tab layout
                HorizontalPager(
                    count = leagueListNews.size,
                    modifier = Modifier.fillMaxSize(),
                    state = pagerState,
                    flingBehavior = PagerDefaults.flingBehavior(
                        state = pagerState,
                        snapAnimationSpec = tween(1000, easing = LinearEasing),
                        endContentPadding = 0.dp
                    ),
                    userScrollEnabled = false,
                    content =
                    NewsPagerContent2(itemStates, viewModel)
                )
                // Placed after the pager inside the Box so it draws on top, centred at the top and
                // shifted up 20 dp.
                PullRefreshIndicator(
                    refreshing.value,
                    pullRefreshState,
                    Modifier
                        .align(Alignment.TopCenter)
                        .offset(y = -20.dp),
                    MaterialTheme.colorScheme.primary,
                    MaterialTheme.colorScheme.onPrimary
                )
            }
        }
    }
}


/**
 * The returned lambda is what the top bar's back click runs.
 */
@Composable
fun CloseAction(homeNavController: NavHostController): () -> Unit {

    // Pops one entry from the home nav controller's back stack; the Boolean that popBackStack
    // returns is ignored.
    return { homeNavController.popBackStack() }
}

/**
 * One pager page: a full-size lazy column with 20 dp gaps whose items all come from
 * NewsListContent for the given league and page.
 */
@Composable
fun ViewLeagueNews(
    newsState: ScreenState,
    viewModel: NewsViewModel,
    leagueId: Int,
    pageIndex: Int
){



    LazyColumn(modifier = Modifier
        .fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally) {

            // NewsListContent returns a function that is applied to this LazyListScope, which is
            // how it adds its items to this column.
            NewsListContent(newsState, viewModel,
                leagueId,
                pageIndex
                )(this)





    }


}
