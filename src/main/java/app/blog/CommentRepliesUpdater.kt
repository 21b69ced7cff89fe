/*
 * Callback that loads a comment's replies into the shared snapshot list, stores the parent comment
 * and then opens the comments bottom sheet. The list is cleared before the new replies are added,
 * so it holds only one parent's replies at a time. The sheet is shown in a coroutine on the given
 * scope because showing it suspends.
 */
package app.blog

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.norvino.sportvectru.data.models.comments.Comments
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
class CommentRepliesUpdater : (List<Comments>, Comments) -> Unit {
    private val repliesState: SnapshotStateList<Comments>
    private val commentsState: MutableState<Comments?>
    private val scope: CoroutineScope
    private val sheetState: ModalBottomSheetState

    override fun invoke(_replies: List<Comments>, parent: Comments) {
        repliesState.clear()
        repliesState.addAll(_replies)
        commentsState.value = parent
        // The sheet opens only after the parent is stored, so the sheet content reads the new
        // parent when it composes.
        if (commentsState.value != null) {
            scope.launch(block = ShowCommentsSheetCoroutine(sheetState))
        }
    }
    constructor(repliesState: SnapshotStateList<Comments>, commentsState: MutableState<Comments?>, scope: CoroutineScope, sheetState: ModalBottomSheetState) {
        this.repliesState = repliesState
        this.commentsState = commentsState
        this.scope = scope
        this.sheetState = sheetState
    }
}
