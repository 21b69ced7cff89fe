package app.blog

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.comments.ui.CommentsSheets
import app.tagged.TaggedValue
import com.norvino.sportvectru.data.models.comments.Comments
import com.norvino.sportvectru.dormain.presentation.viewmodel.UserOnlineDataSourceViewModel
import c1.u_2
import fn.f0_2
import l0.f4_2
import s0.g1_2

/**
 * Bundles everything CommentsSheets needs so the sheet body can be drawn from a ColumnScope
 * without capturing locals.
 */
class CommentsSheetContent2(
    private val sheetState: f4_2,
    private val commentsId: String,
    private val sheetScope: f4_2,
    private val userOnlineViewModel: UserOnlineDataSourceViewModel,
    private val commentsState: TaggedValue<List<Comments>>,
    private val flags: Int,
    private val listState: u_2<Comments>,
    private val expandedState: g1_2<Comments>,
    private val scope: f0_2
) {
    @Composable
    operator fun ColumnScope.invoke() {
        // A new CommentRepliesUpdater is built on every recomposition, but it always receives the
        // same list, expanded and scope objects passed in here.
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
