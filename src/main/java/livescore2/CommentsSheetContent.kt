/*
 * Renders the body of the replies sheet from shared state: the chosen parent comment and the reply
 * list, both filled by CommentRepliesUpdate, go to RepliesSection with the sheet state, match id
 * and view model.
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
import app.comments.ui.RepliesSection

@OptIn(ExperimentalMaterialApi::class)
class CommentsSheetContent(
    private val scope: ModalBottomSheetState,
    private val matchId: Int,
    private val commentsState: MutableState<Comments?>,
    private val viewModel: UserOnlineDataSourceViewModel,
    private val replies: SnapshotStateList<Comments>
) {

    /** The sheet's content, called from ModalBottomSheetLayout's ColumnScope. */
    @Composable
    operator fun invoke(sheetScope: ColumnScope, composer: Composer = currentComposer, i: Int = 0) {
        // Nothing changed and the composer allows skipping this group
        if ((i and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Reading commentsState.value here makes this content follow the chosen parent. Before
            // any parent is set the value is null and an empty Comments() is passed instead. The
            // match id goes as its decimal string, so 42 becomes "42".
            RepliesSection(
                scope,
                matchId.toString(),
                commentsState.value ?: Comments(),
                viewModel,
                replies,
                true
            )
        }
    }
}
