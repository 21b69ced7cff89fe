/*
 * Render the comments bottom sheet inside a column by passing the stored sheet state, comment id,
 * online-user view model and tagged comment list to CommentsSheets. The invoke operator is an
 * extension on ColumnScope, so it can only be called inside a column scope. It takes all of its
 * inputs from the constructor, not from parameters.
 */
package app.blog

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.comments.ui.CommentsSheets
import app.tagged.TaggedValue
import com.norvino.sportvectru.data.models.comments.Comments
import com.norvino.sportvectru.dormain.presentation.viewmodel.UserOnlineDataSourceViewModel
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
class CommentsSheetContent2(
    private val sheetState: ModalBottomSheetState,
    private val commentsId: String,
    private val sheetScope: ModalBottomSheetState,
    private val userOnlineViewModel: UserOnlineDataSourceViewModel,
    private val commentsState: TaggedValue<List<Comments>>,
    private val flags: Int,
    private val listState: SnapshotStateList<Comments>,
    private val expandedState: MutableState<Comments?>,
    private val scope: CoroutineScope
) {
    @Composable
    operator fun ColumnScope.invoke() {
        CommentsSheets(
            sheetState = sheetState,
            commentsId = commentsId,
            sheetScope = sheetScope,
            userOnlineDataSourceViewModel = userOnlineViewModel,
            data = commentsState,
            repliesUpdater = CommentRepliesUpdater(
                listState,
                expandedState,
                scope,
                sheetScope
            ),
        )
    }
}
