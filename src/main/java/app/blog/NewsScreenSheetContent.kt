package app.blog

import android.content.Context
import android.content.res.Configuration
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.unit.dp
import app.tagged.TaggedValue
import com.norvino.sportvectru.data.models.blog.BlogItem
import com.norvino.sportvectru.data.models.comments.Comments
import com.norvino.sportvectru.dormain.presentation.viewmodel.AppViewModel
import com.norvino.sportvectru.dormain.presentation.viewmodel.NewsViewModel
import com.norvino.sportvectru.dormain.presentation.viewmodel.UserOnlineDataSourceViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The article screen inside the comments sheet: the article body with its comment chip, which
 * opens sheetState; a comment's replies open repliesSheetState, the sheet around this one.
 */
@OptIn(ExperimentalMaterialApi::class)
fun NewsScreenContent(
    sheetState: ModalBottomSheetState,
    slug: String,
    repliesSheetState: ModalBottomSheetState,
    userOnlineViewModel: UserOnlineDataSourceViewModel,
    comments: TaggedValue<List<Comments>>,
    repliesList: SnapshotStateList<Comments>,
    commentsState: MutableState<Comments?>,
    scope: CoroutineScope,
    scrollState: ScrollState,
    scrollFlag: MutableState<Boolean>,
    configuration: Configuration,
    newsState: State<TaggedValue<List<BlogItem>>>,
    isSignedIn: State<Boolean>,
    favouriteState: MutableState<Boolean>,
    appViewModel: AppViewModel,
    context: Context,
    progress: MutableState<Int>,
    webViewClient: NoRedirectWebViewClient,
    newsViewModel: NewsViewModel
): @Composable () -> Unit = {
    ModalBottomSheetLayout(
        sheetContent = {
            with(CommentsSheetContent2(sheetState, slug, repliesSheetState, userOnlineViewModel, comments, 0, repliesList, commentsState, scope)) { invoke() }
        },
        sheetState = sheetState,
        sheetShape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
        content = {
            NewsScreenContent2(
                scrollState, scrollFlag, comments, configuration, newsState, isSignedIn, favouriteState,
                userOnlineViewModel, appViewModel, scope, context, progress, webViewClient, newsViewModel, slug,
                sheetState
            )
        }
    )
}
