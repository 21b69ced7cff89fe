/*
 * Renders the comments sheet and links it to the replies flow. CommentsSheets gets the comments
 * value and a CommentRepliesUpdate callback; when that callback runs, it fills the reply list and
 * parent state that CommentsSheetContent reads, then shows sheetScope. For replies to appear, both
 * classes must be given the same list and state objects.
 */
package livescore2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.MutableState
import com.norvino.sportvectru.data.models.comments.Comments
import com.norvino.sportvectru.dormain.presentation.viewmodel.UserOnlineDataSourceViewModel
import app.comments.ui.CommentsSheets
import kotlinx.coroutines.CoroutineScope
import app.tagged.TaggedValue

@OptIn(ExperimentalMaterialApi::class)
class CommentsSheetWithReplies(
    private val scope: ModalBottomSheetState,
    private val matchId: Int,
    private val sheetScope: ModalBottomSheetState,
    private val viewModel: UserOnlineDataSourceViewModel,
    private val comments: TaggedValue<List<Comments>>,
    private val replies: SnapshotStateList<Comments>,
    private val parentState: MutableState<Comments?>,
    private val coroutineScope: CoroutineScope
) {

    /** The sheet's content, called from ModalBottomSheetLayout's ColumnScope. */
    @Composable
    operator fun invoke(
        sheet: ColumnScope,
        composer: Composer = currentComposer,
        changed: Int = 0
    ) {
        // Nothing changed and the composer allows skipping this group
        if ((changed and 0x51) == 16 && composer.skipping) {
            // A skipped run keeps the earlier output, including the callback built on the last
            // full run.
            composer.skipToGroupEnd()
        } else {
            // Each run that is not skipped builds a new callback. It shows sheetScope, not scope,
            // so the two sheet states passed in decide which sheet opens.
            CommentsSheets(
                scope,
                matchId.toString(),
                sheetScope,
                viewModel,
                comments,
                CommentRepliesUpdate(
                    replies,
                    parentState,
                    coroutineScope,
                    sheetScope
                )
            )
        }
    }
}
