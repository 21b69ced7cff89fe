/*
 * Sits between the screen scaffold and the fixture layout. It turns the scaffold's padding into
 * top and bottom insets, attaches pull-to-refresh gesture handling, and opens a BoxWithConstraints
 * so FixtureCommentsLayout can run as an extension on its scope. All other arguments pass through
 * unchanged.
 */
package livescore2

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import com.norvino.sportvectru.data.models.comments.Comments
import com.norvino.sportvectru.data.models.livescore.FixtureResponseItem
import com.norvino.sportvectru.dormain.presentation.viewmodel.FixtureViewModel
import com.norvino.sportvectru.dormain.presentation.viewmodel.UserOnlineDataSourceViewModel
import kotlinx.coroutines.CoroutineScope
import app.tagged.TaggedValue

/**
 * Only the top and bottom insets are taken from paddingValues; start and end insets are not
 * applied, so the content spans the full width.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalPagerApi::class)
@Composable
fun FixtureContentSlot(
    paddingValues: PaddingValues,
    pullRefreshState: PullRefreshState,
    scrollState: ScrollState,
    colorScheme: ColorScheme,
    commentButtonState: MutableState<Boolean>,
    commentsResult: TaggedValue<List<Comments>>,
    fixture: FixtureResponseItem?,
    fixtureState: State<TaggedValue<FixtureResponseItem>>,
    pagerState: PagerState,
    scope: CoroutineScope,
    isLoadingState: State<Boolean>,
    userOnlineViewModel: UserOnlineDataSourceViewModel,
    loadingFlag: MutableState<Boolean>,
    refreshScope: CoroutineScope,
    fixtureViewModel: FixtureViewModel,
    fixtureId: Int,
    isRefreshingState: MutableState<Boolean>,
    hostState: ModalBottomSheetState
) {
    // The pullRefresh modifier is on the box, so a pull anywhere inside it feeds pullRefreshState,
    // whose indicator FixtureCommentsLayout draws. The box's constraints also supply the maxHeight
    // that layout sizes against.
    BoxWithConstraints(
        modifier = Modifier
            .padding(
                top = paddingValues.calculateTopPadding(),
                bottom = paddingValues.calculateBottomPadding()
            )
            .pullRefresh(pullRefreshState)
    ) {
        // Named arguments keep the several MutableState<Boolean> and CoroutineScope parameters
        // apart; positional passing would let same-typed values swap with no compile error.
        FixtureCommentsLayout(
            scrollState = scrollState,
            colorScheme = colorScheme,
            pullRefreshState = pullRefreshState,
            commentButtonState = commentButtonState,
            isRefreshingState = isRefreshingState,
            commentsResult = commentsResult,
            fixture = fixture,
            fixtureState = fixtureState,
            pagerState = pagerState,
            scope = scope,
            isLoadingState = isLoadingState,
            userOnlineViewModel = userOnlineViewModel,
            loadingFlag = loadingFlag,
            refreshScope = refreshScope,
            fixtureViewModel = fixtureViewModel,
            fixtureId = fixtureId,
            hostState = hostState
        )
    }
}
