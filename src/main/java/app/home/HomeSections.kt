/*
 * Builds the home tab as a pull-to-refresh list of sections: live matches, today's and yesterday's
 * fixtures, news, videos and standings, plus a match-of-the-week card when the app view model
 * holds one. HomeScreenTabContent owns one refreshing flag and the pull-refresh state. It hands
 * each item builder a lambda for its data, the selected league and the view model that reloads it.
 * The section composables share one flow: a header row with a see-more button, then placeholders
 * while the result is EmptyTagged or a refresh runs, a capped list of cards for ValueOnly, and an
 * error view with the tag as message for any other variant.
 */
package app.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.bottomnav.LocalHomeNavController
import app.di.ViewModelProviders
import app.livescore.fixtures.FixtureCard
import app.livescore.fixtures.RenderFixtureItem
import app.tagged.TaggedValue
import app.theme.Dimens
import app.ui.TextComponents
import app.ui.action.NavigationAction
import app.blog.ui.BlogCard
import app.blog.ui.CompactBlogCard
import video.VideoCard
import com.norvino.sportvectru.R
import com.norvino.sportvectru.data.models.blog.BlogItem
import com.norvino.sportvectru.data.models.livescore.FixtureResponseItem
import com.norvino.sportvectru.data.models.livescore.sortTopLeagues
import com.norvino.sportvectru.data.models.videos.VideoResponseItem
import com.norvino.sportvectru.dormain.presentation.viewmodel.FixtureViewModel
import com.norvino.sportvectru.dormain.presentation.viewmodel.LiveScoreViewModel
import com.norvino.sportvectru.dormain.presentation.viewmodel.NewsViewModel
import com.norvino.sportvectru.dormain.presentation.viewmodel.VideosViewModel
import kotlinx.coroutines.launch
import unnamed.textButton

@Composable
fun FixturesSection(
    fixtureResult: TaggedValue<List<FixtureResponseItem>?>,
    leagueId: Int,
    refreshing: Boolean,
    fixtureViewModel: FixtureViewModel,
) {
    // EmptyTagged is handled like a refresh in progress: either one selects the placeholder branch
    // at the bottom, not the empty-state view, which is only for a ValueOnly whose filtered list
    // is empty.
    val isEmptyState = fixtureResult is TaggedValue.EmptyTagged
    val navController = LocalHomeNavController.current
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically) {
            TextComponents.drawBody(
                text = stringResource(id = R.string.todayfixture),
                color = MaterialTheme.colorScheme.onBackground
            )
            textButton(
                text = stringResource(id = R.string.see_more),
                style = MaterialTheme.typography.bodyMedium.copy(color = MaterialTheme.colorScheme.primary)
            ) {
                // The see-more button goes through the home nav controller with a plain route
                // string, so a renamed destination has to be renamed here as well.
                navController.navigate("home_screen_fixtures")
            }
        }
        if (!isEmptyState && !refreshing) {
            when (fixtureResult) {
                is TaggedValue.ValueOnly -> {
                    // Sorts with sortTopLeagues first, then, unless leagueId is 0, keeps only
                    // fixtures whose league id equals leagueId, in sorted order; a fixture with a
                    // null league never matches a nonzero id, and a null value becomes an empty
                    // list. For example, leagueId 39 with sorted league ids [39, 140, 39] leaves
                    // two fixtures.
                    val fixturesList = remember {
                        mutableStateOf(
                            fixtureResult.value?.let { it.sortTopLeagues() }?.let { list ->
                                if (leagueId != 0) {
                                    list.filter { it.league?.id == leagueId }
                                } else list
                            } ?: emptyList()
                        )
                    }
                    // An empty list after filtering shows EmptyState, and its retry calls
                    // loadTodayFixtures on the fixture view model.
                    if (fixturesList.value.isEmpty()) EmptyState {
                        fixtureViewModel.loadTodayFixtures()
                    } else {
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            verticalArrangement = Arrangement.spacedBy(space = 10.dp)
                        ) {
                            val size = fixturesList.value.size
                            // Caps the cards at three, so the loop below runs over 0..takeCount -
                            // 1: 5 fixtures give indices 0..2 and 2 fixtures give 0..1.
                            val takeCount = if (size > 3) 3 else size
                            for (i in 0..takeCount - 1) {
                                FixtureCard(fixturesList.value[i])
                            }
                        }
                    }
                }

                else -> {
                    // Any TaggedValue other than EmptyTagged and ValueOnly lands here; its tag
                    // becomes the message, and the couldnt_load_content string is used when tag is
                    // null.
                    val message =
                        fixtureResult.tag
                            ?: stringResource(id = R.string.couldnt_load_content)
                    ErrorState(message = message, onRetry = {
                        fixtureViewModel.loadTodayFixtures()
                    })
                }
            }
        } else {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(space = 10.dp)
            ) {
                // Three placeholder cards are built from a default FixtureResponseItem with
                // shouldApplyColor set. They show while refreshing or while the result is
                // EmptyTagged.
                for (i in 0..2) {
                    FixtureCard(FixtureResponseItem(), shouldApplyColor = true)
                }
            }
        }
    }
}


/**
 * The opt-in is needed for the pull-refresh API, which compose material marks
 * ExperimentalMaterialApi. This function never calls the data lambdas itself; it passes them on to
 * the item builders, together with the league lambda and the view models.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun HomeScreenTabContent(
    livescoreList: () -> TaggedValue<List<FixtureResponseItem>?>,
    fixtureList: () -> TaggedValue<List<FixtureResponseItem>?>,
    yesterdayfixtureList: () -> TaggedValue<List<FixtureResponseItem>?>,
    newsList: () -> TaggedValue<List<BlogItem>?>,
    videos: () -> TaggedValue<List<VideoResponseItem>?>,
    league: () -> Int,
    selectedIndex: Int = 2022,
    pageCount: Int,
    livescorevm: LiveScoreViewModel,
    fixturevm: FixtureViewModel,
    videosvm: VideosViewModel,
    newsvm: NewsViewModel,
) {
    // One refreshing flag serves the whole tab: the pull indicator reads it, and the same state
    // holder goes to the live score, fixture, news and video items, so they can switch to
    // placeholders together.
    val refreshing = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val appViewModel = ViewModelProviders.AppViewModel.current
    val matchOfTheWeek by appViewModel.matchOfTheWeek.collectAsStateWithLifecycle()
    // Pulling launches refreshHomeTabs in the composition's coroutine scope with all four view
    // models and the refreshing state holder. The indicator reads refreshing.value, so it shows
    // the spinning state exactly while that holder is true.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = refreshing.value,
        onRefresh = {
            scope.launch {
                refreshHomeTabs(
                    livescorevm,
                    fixturevm,
                    videosvm,
                    newsvm,
                    refreshing
                )
            }
        })
    // The indicator is centred at the top and shifted up 20 dp. scale = false keeps it at full
    // size instead of growing with the pull distance.
    var pullIndicator: @Composable BoxScope.() -> Unit = {
        PullRefreshIndicator(
            refreshing = refreshing.value,
            state = pullRefreshState,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .offset(0.dp, (-20).dp),
            backgroundColor = MaterialTheme.colorScheme.primary,
            contentColor = MaterialTheme.colorScheme.onPrimary,
            scale = false,
        )
    }
    // pullRefresh on the Box feeds pull gestures from the LazyColumn into pullRefreshState. The
    // indicator is invoked after the list in the same Box, so it draws above the list.
    Box(modifier = Modifier.pullRefresh(pullRefreshState)) {
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // The match-of-the-week item is added only while the app view model holds a non-null
            // value, so whether the live score row is the first or second item depends on it.
            matchOfTheWeek?.let {
                item {
                    MatchOfTheWeekItem(it, appViewModel).Content()
                }
            }
            item {
                LiveScoreRowItem(
                    livescoreList,
                    league,
                    livescorevm,
                    refreshing,
                ).Content()
            }
            item {
                FixtureRowItem(
                    fixtureList,
                    league,
                    fixturevm,
                    refreshing
                ).Content()
            }
            // This builder and the news, videos and standings builders return a composable that
            // takes the LazyItemScope, which is why they are called with (this) instead of
            // Content().
            item {
                FixtureListItemContent(
                    yesterdayfixtureList,
                    league,
                    fixturevm,
                    refreshing
                )(this)
            }
            item(content = DashboardLambdas.middleSpacerItem)
            item {
                NewsListItemContent(
                    newsList,
                    league,
                    pageCount,
                    newsvm,
                    refreshing
                )(this)
            }
            item(content = DashboardLambdas.bottomSpacerItem)
            item {
                VideosListItemContent(videos, videosvm, refreshing)(this)
            }
            item(content = DashboardLambdas.fixtureSpacerItem)
            item {
                StandingsSectionContent(
                    league,
                    selectedIndex,
                    pageCount
                )(this)
            }

        }
        pullIndicator.invoke(this)
    }
}

@Composable
fun LiveScoreSection(
    livescoreResult: TaggedValue<List<FixtureResponseItem>?>,
    leagueId: Int,
    refreshing: Boolean,
    liveScoreViewModel: LiveScoreViewModel
) {
    val isEmptyState = livescoreResult is TaggedValue.EmptyTagged
    val appViewModel = ViewModelProviders.AppViewModel.current
    // The list state is remembered above the branch and given to both the data row and the
    // placeholder row, so both rows share one scroll position.
    val listState = rememberLazyListState()
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            TextComponents.drawBody(
                text = stringResource(id = R.string.livematch),
                color = MaterialTheme.colorScheme.onBackground
            )
            textButton(
                text = stringResource(id = R.string.see_more),
                style = MaterialTheme.typography.bodyMedium.copy(color = MaterialTheme.colorScheme.primary)
            ) {
                // Unlike the other sections, navigation here is sent as a NavigationAction event
                // to the app view model instead of going through the home nav controller.
                appViewModel.processEvent(
                    NavigationAction.Navigate("home_screen_livematch", "home_screen_master", false)
                )
            }
        }
        if (!isEmptyState && !refreshing) {
            when (livescoreResult) {
                is TaggedValue.ValueOnly -> {
                    // Keyed remember: the filtered list is built again when livescoreResult or
                    // leagueId changes.
                    val fixturesList = remember(livescoreResult, leagueId) {
                        mutableStateOf(
                            livescoreResult.value?.let { it.sortTopLeagues() }?.let { list ->
                                if (leagueId != 0) {
                                    list.filter { it.league?.id == leagueId }
                                } else list
                            } ?: emptyList()
                        )
                    }
                    val size = fixturesList.value.size
                    // Above six items this keeps only the first six, so 10 items give the first 6
                    // and 7 give the first 6. At six or fewer it keeps all of them,
                    // so 5 give 5.
                    val willTake = if (size > 6) 6 else size
                    val listToUse =
                        fixturesList.value.take(willTake)
                    // The empty check uses the full filtered size, not the capped list. Its retry
                    // calls refreshLiveScores(false) on the live score view model.
                    if (size == 0) EmptyState {
                        liveScoreViewModel.refreshLiveScores(false)
                    } else {
                        LazyRow(
                            modifier = Modifier.fillMaxWidth(),
                            state = listState,
                            horizontalArrangement = Arrangement.spacedBy(space = 10.dp)
                        ) {
                            // Count, key, content type and item content all come from the same
                            // capped listToUse, so every index the row asks for exists in the list
                            // the lambdas were built from.
                            items(count = listToUse.size,
                                key = itemKeyProvider(listToUse),
                                contentType = app.home.ListIndexLambda(listToUse),
                                itemContent = { index -> with(app.home.FixtureItemLambda(listToUse)) { invoke(index) } }
                            )
                        }
                    }
                }

                else -> {
                    val message =
                        livescoreResult.tag
                            ?: stringResource(id = R.string.couldnt_load_content)
                    // The error view here gets only the message, with no retry callback.
                    ErrorState(message)
                }
            }
        } else {
            // LazyRowPlaceholderItems fills the row while refreshing or while the result is
            // EmptyTagged.
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                state = listState,
                horizontalArrangement = Arrangement.spacedBy(space = 10.dp),
                content = LazyRowPlaceholderItems
            )
        }
    }
}

@Composable
fun NewsSection(
    newsResult: TaggedValue<List<BlogItem>?>,
    leagueId: Int,
    currentPageIndex: Int,
    refreshing: Boolean,
    newsviewModel: NewsViewModel
) {
    val isEmptyState = newsResult is TaggedValue.EmptyTagged
    val navController = LocalHomeNavController.current
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            TextComponents.drawBody(
                text = stringResource(id = R.string.latestnews),
                color = MaterialTheme.colorScheme.onBackground
            )
            textButton(
                stringResource(id = R.string.see_more),
                style = MaterialTheme.typography.bodyMedium.copy(color = MaterialTheme.colorScheme.primary)
            ) {
                navController.navigate("home_screen_news")
            }
        }
        if (!isEmptyState && !refreshing) {
            when (newsResult) {
                is TaggedValue.ValueOnly -> {
                    // orEmpty turns a null value into an empty list, so a null result reaches the
                    // empty-state branch instead of failing.
                    val items = newsResult.value.orEmpty()
                    if (items.isEmpty()) {
                        EmptyState(onRetry = {})
                    } else {
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            verticalArrangement = Arrangement.spacedBy(10.dp)
                        ) {
                            // Shows at most four cards: 6 items give indices 0..3 and 2 items give
                            // 0..1. Index 0 is drawn as a CompactBlogCard and every later index as
                            // a BlogCard.
                            val max = minOf(items.size, 4)
                            for (i in 0 until max) {
                                if (i == 0) CompactBlogCard(items[i]) else BlogCard(items[i])
                            }
                        }
                    }
                }

                else -> {
                    val message = newsResult.tag
                        ?: stringResource(R.string.couldnt_load_content)
                    // Retry reloads news for the leagueId and currentPageIndex this section was
                    // given.
                    ErrorState(message = message) {
                        newsviewModel.loadNewsForLeague(leagueId, currentPageIndex)
                    }
                }
            }
        } else {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                repeat(3) { FixtureCard(FixtureResponseItem(), shouldApplyColor = true) }
            }
        }
    }
}

@Composable
fun YesterdayFixturesSection(
    fixtureResult: TaggedValue<List<FixtureResponseItem>?>,
    leagueId: Int,
    refreshing: Boolean,
    fixtureViewModel: FixtureViewModel,
) {
    val isEmptyState = fixtureResult is TaggedValue.EmptyTagged
    val navController = LocalHomeNavController.current
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically) {
            TextComponents.drawBody(
                text = stringResource(id = R.string.yesterdaysfixture),
                color = MaterialTheme.colorScheme.onBackground
            )
            textButton(
                text = stringResource(id = R.string.see_more),
                style = MaterialTheme.typography.bodyMedium.copy(color = MaterialTheme.colorScheme.primary)
            ) {
                navController.navigate("home_screen_fixtures")
            }
        }
        if (!isEmptyState && !refreshing) {
            when (fixtureResult) {
                is TaggedValue.ValueOnly -> {
                    // Uses the same sort-then-filter as today's fixtures: sortTopLeagues, then a
                    // league id match unless leagueId is 0, with null becoming an empty list.
                    val fixturesList = remember {
                        mutableStateOf(
                            fixtureResult.value?.let { it.sortTopLeagues() }?.let { list ->
                                if (leagueId != 0) {
                                    list.filter { it.league?.id == leagueId }
                                } else list
                            } ?: emptyList()
                        )
                    }
                    if (fixturesList.value.isEmpty()) EmptyState {
                        fixtureViewModel.loadTodayFixtures()
                    } else {
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            verticalArrangement = Arrangement.spacedBy(space = 10.dp)
                        ) {
                            val size = fixturesList.value.size
                            // Capped at three, as with today's fixtures, but each fixture is drawn
                            // with RenderFixtureItem instead of FixtureCard.
                            val takeCount = if (size > 3) 3 else size
                            for (i in 0..takeCount - 1) {
                                RenderFixtureItem(fixturesList.value[i])
                            }
                        }
                    }
                }

                else -> {
                    val message =
                        fixtureResult.tag
                            ?: stringResource(id = R.string.couldnt_load_content)
                    // Retry here calls refreshIfEmpty on the fixture view model.
                    ErrorState(message = message, onRetry = {
                        fixtureViewModel.refreshIfEmpty()
                    })
                }
            }
        } else {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(space = 10.dp)
            ) {
                for (i in 0..2) {
                    FixtureCard(FixtureResponseItem(), shouldApplyColor = true)
                }
            }
        }
    }
}

@Composable
fun VideosSection(
    videosResult: TaggedValue<List<VideoResponseItem>?>,
    refreshing: Boolean,
    videosvm: VideosViewModel,
) {
    val isEmptyState = videosResult is TaggedValue.EmptyTagged
    val navController = LocalHomeNavController.current
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically) {
            TextComponents.drawBody(
                text = stringResource(id = R.string.trendingVideos),
                color = MaterialTheme.colorScheme.onBackground
            )
            textButton(
                text = stringResource(id = R.string.see_more),
                style = MaterialTheme.typography.bodyMedium.copy(color = MaterialTheme.colorScheme.primary)
            ) {
                navController.navigate("home_screen_videos")
            }
        }
        if (!isEmptyState && !refreshing) {
            when (videosResult) {
                is TaggedValue.ValueOnly -> {
                    val videos = videosResult.value!!
                    val size = videos.size
                    // Up to five videos: 8 give indices 0..4 and 3 give 0..2. videoId is the
                    // position i in this list, not a value read from the video item.
                    val takeCount = if (size > 5) 5 else size
                    // Video cards use 20 dp spacing, twice the 10 dp the other sections use.
                    Column(verticalArrangement = Arrangement.spacedBy(space = 20.dp)) {
                        for (i in 0..takeCount - 1) {
                            VideoCard(videos[i], videoId = i)
                        }
                    }
                }

                else -> {
                    val message =
                        videosResult.tag
                            ?: stringResource(id = R.string.couldnt_load_content)
                    // Retry calls loadVideos(true) on the videos view model.
                    ErrorState(message = message, onRetry = {
                        videosvm.loadVideos(true)
                    })
                }
            }
        } else {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(space = 10.dp)
            ) {
                for (i in 0..2) {
                    FixtureCard(FixtureResponseItem(), shouldApplyColor = true)
                }
            }
        }
    }
}
