/*
 * Sets commentLiked to true when isReplying is true and replyState is visible; it never sets it to
 * false, so the caller resets it.
 */
package app.comments.ui

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

@OptIn(ExperimentalMaterialApi::class)
internal suspend fun ReplyStateSync(
    isReplying: State<Boolean>,
    replyState: ModalBottomSheetState,
    commentLiked: MutableState<Boolean>
) {
    if (isReplying.value && replyState.isVisible) {
        commentLiked.value = true
    }
}
