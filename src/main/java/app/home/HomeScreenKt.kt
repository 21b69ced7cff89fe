/*
 * Builds the home screen: a Scaffold whose top bar shows a drawer button and a two-colour title,
 * and whose body stacks a tab row over a pager with one page per entry of leagueList. HomeContent
 * takes four view models from ViewModelProviders composition locals and turns their flows into
 * lifecycle-aware State objects. It hands those States and view models to HomeScreenPageContent
 * for every page. The tab row and the pager share one pagerState, and since the pager ignores user
 * scrolling, that state is the only way the page changes.
 */
package app.home

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerDefaults
import com.google.accompanist.pager.rememberPagerState
import dev.chrisbanes.snapper.ExperimentalSnapperApi
import com.norvino.sportvectru.R
import com.norvino.sportvectru.data.models.leagueList
import com.norvino.sportvectru.dormain.presentation.viewmodel.FixtureViewModel
import com.norvino.sportvectru.dormain.presentation.viewmodel.LiveScoreViewModel
import com.norvino.sportvectru.dormain.presentation.viewmodel.NewsViewModel
import com.norvino.sportvectru.dormain.presentation.viewmodel.VideosViewModel
import app.di.ViewModelProviders
import app.bottomnav.LocalDrawerState
import app.theme.Dimens
import app.ui.modifiers.screenStyle
import unnamed.roundedIconBox
import kotlinx.coroutines.launch

@OptIn(ExperimentalPagerApi::class, ExperimentalSnapperApi::class)
@Composable
fun HomeContent() {
    // Each view model comes from its own composition local, so the provider above this composable
    // decides which instances all pages share.
    val liveScoreViewModel: LiveScoreViewModel = ViewModelProviders.LiveScoreViewModel.current
    val fixtureViewModel: FixtureViewModel = ViewModelProviders.FixtureViewModel.current
    val newsViewModel: NewsViewModel = ViewModelProviders.NewsViewModel.current
    val videosViewModel: VideosViewModel = ViewModelProviders.VideosViewModel.current

    // With no initial value passed, each State starts from the StateFlow's current value;
    // collection runs only while the lifecycle is at least STARTED.
    val blogs = newsViewModel.headlinesState.collectAsStateWithLifecycle()
    val pagerState = rememberPagerState()
    // Passed on as it is, without collecting, unlike the other sources.
    val blogsPaginated = newsViewModel.newsPagesByLeague

    val liveMatches = liveScoreViewModel.liveScoresState.collectAsStateWithLifecycle()

    val liveFixtures = fixtureViewModel.liveFixturesState.collectAsStateWithLifecycle()

    val fixtures = fixtureViewModel.fixturesState.collectAsStateWithLifecycle()

    val videos = videosViewModel.videosState.collectAsStateWithLifecycle()

    // HomeScreenPageContent gets the States rather than their values, so each State is read only
    // inside the page that uses it; it returns a function that is then invoked with the pager
    // scope and the page index.
    Scaffold(
        modifier = Modifier.fillMaxSize().screenStyle(),
        topBar = { HomeTopAppBarContent() },
        content = { padding ->
            Column(modifier = Modifier
                .padding(top = padding.calculateTopPadding())
                .padding(horizontal = Dimens.spacingSmall)) {
                // Receives the same pagerState as the pager below, so the tabs and the pages read
                // and move a single page index; the pager's one-second linear snap spec shapes its
                // settle animation.
                HomeScreenTabLayout(pagerState)
                // One page per league, swiping disabled
                HorizontalPager(
                    count = leagueList.size,
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight(),
                    state = pagerState,
                    flingBehavior = PagerDefaults.flingBehavior(
                        state = pagerState,
                        snapAnimationSpec = tween(durationMillis = 1000, easing = LinearEasing)
                    ),
                    userScrollEnabled = false
                ) { page ->
                    HomeScreenPageContent(
                        liveMatches,
                        liveFixtures,
                        fixtures,
                        blogs,
                        blogsPaginated,
                        videos,
                        liveScoreViewModel,
                        fixtureViewModel,
                        videosViewModel,
                        newsViewModel
                    )(this, page)
                }
            }
        }
    )

}

/**
 * Thin private wrapper that fills the Scaffold's topBar slot.
 */
@Composable
private fun HomeTopAppBarContent() {
    HomeTopAppbar()
}

/**
 * Draws the drawer button and the title row as siblings in one Box, so the row spans the full
 * width and centres on it, independent of the button's size.
 */
@Composable
fun HomeTopAppbar() {
    val drawerState = LocalDrawerState.current
    // drawerState.open() suspends, so the click launches it in a scope bound to this composable;
    // leaving composition cancels an opening still in progress.
    val scope = rememberCoroutineScope()

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(Dimens.spacingSmall)
    ) {
        roundedIconBox(R.drawable.icon_drawer) {
            scope.launch {
                drawerState.open()
            }
        }
        // A 25dp inset on each side keeps the title off the Box edges; the two Texts sit side by
        // side with no gap, so they read as one word.
        Row(
            modifier = Modifier
                .padding(horizontal = 25.dp)
                .fillMaxWidth()
                .align(Alignment.Center),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                "SPORT",
                modifier = Modifier,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.headlineLarge.copy(color = MaterialTheme.colorScheme.onBackground)
            )
            // Uses the same headline style as the first part, recoloured with the primary colour
            // to set the second half apart.
            Text(
                "VECTRU",
                modifier = Modifier,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.headlineLarge.copy(color = MaterialTheme.colorScheme.primary)
            )
        }
    }
}
