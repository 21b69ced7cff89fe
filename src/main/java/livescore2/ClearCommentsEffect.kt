package livescore2

import com.norvino.sportvectru.data.models.comments.Comments
import androidx.compose.runtime.MutableState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.snapshots.SnapshotStateList

@OptIn(ExperimentalMaterialApi::class)
suspend fun clearCommentsEffect(
    listState: ModalBottomSheetState,
    commentsState: MutableState<Comments?>,
    commentsScroller: SnapshotStateList<Comments>
){
    // Runs only when the sheet is hidden, and then resets the state and the scroller together.
    if (!listState.isVisible) {
        commentsState.value = null
        commentsScroller.clear()
    }
}
