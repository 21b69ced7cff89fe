/*
 * Composable sheet body that forwards its held state to RepliesSection. It reads commentsState on
 * every composition, so storing a new parent comment elsewhere recomposes the sheet with that
 * comment. The list instance held here is passed on as is, so replies added to it by other code
 * show up in the section.
 */
package app.blog

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.comments.ui.RepliesSection
import com.norvino.sportvectru.data.models.comments.Comments
import com.norvino.sportvectru.dormain.presentation.viewmodel.UserOnlineDataSourceViewModel

/** Content of the comment replies bottom sheet. */
@OptIn(ExperimentalMaterialApi::class)
class CommentsSheetContent {
    private val sheetState: ModalBottomSheetState
    private val newsSlug: String
    private val commentsState: MutableState<Comments?>
    private val viewModel: UserOnlineDataSourceViewModel
    private val repliesList: SnapshotStateList<Comments>

    @Composable
    operator fun invoke(p1: ColumnScope) {
        // While no parent comment is set, a default Comments() is passed, so the sheet can compose
        // while it is still hidden.
        RepliesSection(
            sheetState = sheetState,
            newsSlug = newsSlug,
            comments = commentsState.value ?: Comments(),
            userOnlineViewModel = viewModel,
            repliesList = repliesList
        )
    }
    constructor(
        sheetState: ModalBottomSheetState,
        newsSlug: String,
        commentsState: MutableState<Comments?>,
        viewModel: UserOnlineDataSourceViewModel,
        repliesList: SnapshotStateList<Comments>,
    ) {
        this.sheetState = sheetState
        this.newsSlug = newsSlug
        this.commentsState = commentsState
        this.viewModel = viewModel
        this.repliesList = repliesList
    }
}
