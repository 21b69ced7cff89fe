package app.blog

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.norvino.sportvectru.data.models.comments.Comments
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
class CommentsSheetStateEffect(
    private val sheetState: ModalBottomSheetState,
    private val commentsState: MutableState<Comments?>,
    private val repliesList: SnapshotStateList<Comments>
) : suspend (CoroutineScope) -> Unit {
    /**
     * Each time the replies sheet is hidden, the picked comment and its replies are dropped, so
     * the next one opens on its own replies.
     */
    override suspend fun invoke(p1: CoroutineScope) {
        snapshotFlow { sheetState.isVisible }.collect { visible ->
            if (!visible) {
                commentsState.value = null
                repliesList.clear()
            }
        }
    }
}
