/*
 * Renders one reply row per lazy-list index from the shared replies state; each row is styled as a
 * reply and points at the parent comment's commentRef.
 */
package app.comments.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.norvino.sportvectru.data.models.comments.Comments

class ReplyListItems(
    private val repliesState: MutableState<List<Comments>>,
    private val text: String,
    private val comment: Comments
) {
    @Composable
    fun LazyItemScope.Item(page: Int) {
        // getOrNull guards against a stale index. For example, index 5 of a 3-item list yields
        // null, and an empty default Comments row is drawn instead of throwing.
        val comments = repliesState.value.getOrNull(page)
        CommentRow(
            userModel = comments ?: Comments(),
            avatarFromNetwork = false,
            uid = text,
            replying = true,
            refToParent = comment.commentRef,
            onDeleting = (IgnoreListConsumer),
        )
    }
}
