/*
 * Renders one comment row for a lazy list item: the comment at index in comments goes to
 * CommentRow with both flags false, and onAction receives that comment plus CommentRow's Boolean;
 * an index outside comments throws.
 */
package app.comments.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.norvino.sportvectru.data.models.comments.Comments

internal class CommentItemContent(
    private val comments: List<Comments>,
    private val userUid: String,
    private val onAction: (Comments, Boolean) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val comment = comments[index]
        CommentRow(
            comment,
            false,
            userUid,
            false,
            onAction = { onAction(comment, it) }
        )
    }
}
