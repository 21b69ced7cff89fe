/*
 * Acts as the callback for choosing a comment's replies: it swaps the shared reply list for the
 * given one, stores the parent comment in shared state, then launches a coroutine that shows the
 * bottom sheet through LiveMatchLoadTask.
 */
package livescore2

import androidx.compose.runtime.MutableState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.norvino.sportvectru.data.models.comments.Comments
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
class CommentRepliesUpdate(
    private val replies: SnapshotStateList<Comments>,
    private val parentState: MutableState<Comments?>,
    private val coroutineScope: CoroutineScope,
    private val viewModel: ModalBottomSheetState
) : Function2<List<Comments>, Comments, Unit> {

    override fun invoke(list: List<Comments>, parent: Comments) {
        // Clearing before adding replaces the old replies entirely, so 3 replies given after 5
        // leave exactly 3 rows.
        replies.clear()
        replies.addAll(list)
        parentState.value = parent
        if (parentState.value != null) {
            coroutineScope.launch { LiveMatchLoadTask(viewModel).run() }
        }
    }
}
