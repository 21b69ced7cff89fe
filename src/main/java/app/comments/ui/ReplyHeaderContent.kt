/*
 * Renders the top of a reply thread: a "replying to" subtitle, the parent comment as a
 * reply-styled row, then spacing and a divider. The row's onLikedComments callback is a
 * ReplyListUpdater remembered per repliesState. Any list that callback receives replaces the
 * shared replies state, so composables reading that state recompose.
 */
package app.comments.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.drawSubtitle
import com.norvino.sportvectru.data.models.comments.Comments

class ReplyHeaderContent(
    private val comment: Comments,
    private val text: String,
    private val repliesState: MutableState<List<Comments>>
) {
    @Composable
    fun LazyItemScope.Content() {
        Column {
            drawSubtitle("replying to")
            Spacer(modifier = Modifier.height(5.dp))
            // The parent row gets text as its uid, and its deletions go to EmptyListConsumer,
            // which does nothing.
            CommentRow(
                userModel = comment,
                uid = text,
                replying = true,
                onLikedComments = remember(repliesState) {
                    (ReplyListUpdater(repliesState))
                },
                onDeleting = EmptyListConsumer,
            )
            Spacer(modifier = Modifier.height(10.dp))
            Divider()
        }
    }
}
