/*
 * Wraps the fixture screen in a modal bottom sheet, with the comments sheet from
 * CommentsSheetWithReplies as its content and the fixture body underneath. tabState is both the
 * sheet's state and the hostState that the body's comment chip shows, so tapping the chip opens
 * this sheet. The same scope, comment data and user view model reach both the sheet and the body.
 */
package livescore2

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import com.norvino.sportvectru.data.models.comments.Comments
import com.norvino.sportvectru.data.models.livescore.FixtureResponseItem
import com.norvino.sportvectru.dormain.presentation.viewmodel.FixtureViewModel
import com.norvino.sportvectru.dormain.presentation.viewmodel.UserOnlineDataSourceViewModel
import kotlinx.coroutines.CoroutineScope
import app.tagged.TaggedValue

/**
 * selectedTab is used twice: it is handed to the comments sheet and also passed down as fixtureId,
 * which the retry refresh uses to fetch the fixture.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalPagerApi::class)
@Composable
fun FixtureTabsContent(
    tabState: ModalBottomSheetState,
    selectedTab: Int,
    innerSheetState: ModalBottomSheetState,
    pagerState: PagerState,
    userOnlineViewModel: UserOnlineDataSourceViewModel,
    commentsResult: TaggedValue<List<Comments>>,
    comments: SnapshotStateList<Comments>,
    commentsState: MutableState<Comments?>,
    scope: CoroutineScope,
    paddingValues: PaddingValues,
    pullRefreshState: PullRefreshState,
    scrollState: ScrollState,
    colorScheme: ColorScheme,
    fixture: FixtureResponseItem?,
    fixtureState : State<TaggedValue<FixtureResponseItem>>,
    isLoadingState: State<Boolean>,
    loadingFlag: MutableState<Boolean>,
    refreshScope: CoroutineScope,
    fixtureViewModel : FixtureViewModel,
    commentsSheetOpen : MutableState<Boolean>,
    isRefreshingState: MutableState<Boolean>
) {
    // CommentsSheetWithReplies returns a function of the sheet's ColumnScope, which is invoked
    // here with this. innerSheetState goes only to that sheet. Only the top corners are rounded,
    // at 20.dp.
    ModalBottomSheetLayout(
        sheetContent = {
            CommentsSheetWithReplies(
                tabState,
                selectedTab,
                innerSheetState,
                userOnlineViewModel,
                commentsResult,
                comments,
                commentsState,
                scope
            )(this)
        },
        sheetState = tabState,
        sheetShape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp, bottomEnd = 0.dp, bottomStart = 0.dp)
    ) {
        // commentsSheetOpen is passed on as commentButtonState, the value the comment chip
        // receives.
        FixtureContentSlot(
            paddingValues = paddingValues,
            pullRefreshState = pullRefreshState,
            scrollState = scrollState,
            colorScheme = colorScheme,
            commentButtonState = commentsSheetOpen,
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
            fixtureId = selectedTab,
            isRefreshingState = isRefreshingState,
            hostState = tabState
        )
    }
}
