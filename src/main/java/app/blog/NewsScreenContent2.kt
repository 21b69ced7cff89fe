/*
 * Builds the news screen's outer frame: a full-size Box holding a vertically scrolling
 * ConstraintLayout, plus a comments chip pinned to the bottom-right corner. NewsDetailContent
 * places the article inside the ConstraintLayout. Most arguments pass straight through to
 * NewsDetailContent; this function itself uses only the scroll state, comments result, loading
 * flag and sheet state.
 */
package app.blog

import android.content.Context
import android.content.res.Configuration
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import com.norvino.sportvectru.data.models.blog.BlogItem
import com.norvino.sportvectru.data.models.comments.Comments
import com.norvino.sportvectru.dormain.presentation.viewmodel.AppViewModel
import com.norvino.sportvectru.dormain.presentation.viewmodel.NewsViewModel
import com.norvino.sportvectru.dormain.presentation.viewmodel.UserOnlineDataSourceViewModel
import kotlinx.coroutines.CoroutineScope
import app.tagged.TaggedValue
import app.theme.Dimens
import unnamed.commentChip

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun NewsScreenContent2(scrollState: ScrollState, isLoading: MutableState<Boolean>, commentsResult: TaggedValue<List<Comments>>, configuration: Configuration, blogResult: State<TaggedValue<List<BlogItem>>>, isRefreshing: State<Boolean>, isVisible: MutableState<Boolean>, userOnlineViewModel: UserOnlineDataSourceViewModel, appViewModel: AppViewModel, coroutineScope: CoroutineScope, context: Context, progress: MutableState<Int>, webViewClient: NoRedirectWebViewClient, newsViewModel: NewsViewModel, slug: String, sheetState: ModalBottomSheetState) {

    // The chip is the Box's second child, so it is drawn over the scrolling content and stays in
    // place while that content scrolls.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.primary)
                .verticalScroll(scrollState)
        ) {
            // Passing this hands over the ConstraintLayout scope, the receiver NewsDetailContent
            // needs to create its refs and guidelines.
            NewsDetailContent(
                this,
                configuration,
                blogResult,
                isRefreshing,
                isVisible,
                userOnlineViewModel,
                appViewModel,
                coroutineScope,
                context,
                progress,
                webViewClient,
                newsViewModel,
                slug
            )
        }

        // The label counts the loaded comments, with 0 when there is no list: three comments read
        // "3 comments". The chip shows as selected while isLoading is true. Each click builds an
        // action through LaunchDelayAction from the scope and sheet state and runs it at once.
        commentChip(
            modifier = Modifier.padding(Dimens.screenPadding).align(Alignment.BottomEnd),
            selected = isLoading.value,
            "${commentsResult.value?.size ?: 0} comments",
            onClick = {
                LaunchDelayAction(coroutineScope, sheetState)()
            }
        )
    }
}
