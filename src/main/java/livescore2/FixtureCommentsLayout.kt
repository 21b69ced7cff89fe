/*
 * Lays out the fixture screen body inside a box: a coloured header band behind a scrolling column,
 * a pull-to-refresh indicator and a comment-count chip. The column holds the fixture header, then
 * either the tab row and a pager of tab pages or an error view with a retry. The band is drawn
 * first and the column, indicator and chip follow in that order, so later ones sit above earlier
 * ones. Which parts appear depends on the TaggedValue in fixtureState, whose subtype and tag are
 * checked on each recomposition. The retry and the chip tap start coroutines because they cannot
 * suspend themselves.
 */
package livescore2

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerDefaults
import com.google.accompanist.pager.PagerState
import dev.chrisbanes.snapper.ExperimentalSnapperApi
import com.norvino.sportvectru.R
import com.norvino.sportvectru.data.models.comments.Comments
import com.norvino.sportvectru.data.models.livescore.FixtureResponseItem
import com.norvino.sportvectru.dormain.presentation.viewmodel.FixtureViewModel
import com.norvino.sportvectru.dormain.presentation.viewmodel.UserOnlineDataSourceViewModel
import app.home.ErrorState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.theme.defaultPadding
import unnamed.commentChip
import app.tagged.TaggedValue

/**
 * Declared on BoxWithConstraintsScope so it can read the box's maxHeight and align its children.
 * fixture is passed apart from fixtureState and is replaced by an empty FixtureResponseItem when
 * null.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalPagerApi::class, ExperimentalSnapperApi::class)
@Composable
fun BoxWithConstraintsScope.FixtureCommentsLayout(
    scrollState: ScrollState,
    colorScheme: ColorScheme,
    pullRefreshState: PullRefreshState,
    commentButtonState: MutableState<Boolean>,
    isRefreshingState: MutableState<Boolean>,
    commentsResult: TaggedValue<List<Comments>>,
    fixture: FixtureResponseItem?,
    fixtureState : State<TaggedValue<FixtureResponseItem>>,
    pagerState: PagerState,
    scope: CoroutineScope,
    isLoadingState: State<Boolean>,
    userOnlineViewModel: UserOnlineDataSourceViewModel,
    loadingFlag: MutableState<Boolean>,
    refreshScope: CoroutineScope,
    fixtureViewModel: FixtureViewModel,
    fixtureId: Int,
    hostState: ModalBottomSheetState
) {
    // Captured once so the column and the pager work from the same height; the pager takes off
    // 120.dp, the same as the band's height.
    val maxHeight = this.maxHeight
    // Coloured header band, shown only while the content is scrolled near the top
    if (scrollState.value < 100) {
        Box(
            modifier = Modifier
                .height(120.dp)
                .background(colorScheme.primary)
                .align(Alignment.TopCenter)
                .fillMaxWidth()
        )
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(maxHeight)
            .verticalScroll(scrollState)
            .padding(defaultPadding)
            .align(Alignment.TopCenter),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The header always renders; the boolean tells it whether fixtureState holds the
        // EmptyTagged case.
        FixtureDetailsHeader(fixture ?: FixtureResponseItem(), fixtureState.value is TaggedValue.EmptyTagged)
        if (fixtureState.value is TaggedValue.ValueOnly) {
            // Keyed on a constant, so the favourite check runs once when this branch enters
            // composition. It runs again only if the branch leaves and re-enters, not on every
            // recomposition.
            LaunchedEffect(true) {
                launchFavouriteCheck(scope, isLoadingState, fixtureState, userOnlineViewModel, loadingFlag)
            }
            ViewMatchTabLayout(pagerState)
        }
        // A null tag selects the pager, even while the state is empty; any non-null tag sends the
        // screen to the error view instead.
        if (fixtureState.value.tag == null) {
            // Swipes are disabled, so pages change only through pagerState, for example from the
            // tab row above.
            HorizontalPager(
                count = tabTitles.size,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(maxHeight - 120.dp),
                state = pagerState,
                verticalAlignment = Alignment.CenterVertically,
                flingBehavior = PagerDefaults.flingBehavior(
                    state = pagerState,
                    snapAnimationSpec = tween(durationMillis = 1000, easing = LinearEasing)
                ),
                userScrollEnabled = false
            ) { page ->
                FixturePageContent(fixture, fixtureState)(this, page)
            }
        } else {
            // The retry callback cannot suspend, so it launches the refresh in refreshScope. That
            // refresh toggles isRefreshingState, which the indicator below reads.
            ErrorState(fixtureState.value.tag ?: stringResource(R.string.couldnt_load_content)) {
                refreshScope.launch {
                    refreshFixtureCoroutine(fixtureViewModel, fixtureId, isRefreshingState)
                }
            }
        }
    }
    // Placed after the column so it overlays it at the top, shifted 20.dp up. It shows while
    // isRefreshingState is true, which refreshFixtureCoroutine holds for the request plus two
    // seconds.
    PullRefreshIndicator(
        refreshing = isRefreshingState.value,
        state = pullRefreshState,
        modifier = Modifier
            .align(Alignment.TopCenter)
            .offset(y = (-20).dp),
        backgroundColor = MaterialTheme.colorScheme.primary,
        contentColor = MaterialTheme.colorScheme.onPrimary
    )
    // The label counts the list in commentsResult, or shows 0 when there is none. The tap launches
    // hostState.show() because showing the sheet suspends.
    commentChip(
        Modifier
            .padding(defaultPadding)
            .align(Alignment.BottomEnd),
        commentButtonState.value,
        "${commentsResult.value?.size ?: 0} comments",
        { scope.launch { hostState.show() } }
    )
}
