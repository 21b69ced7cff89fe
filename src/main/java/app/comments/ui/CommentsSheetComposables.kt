/*
 * Holds ready-made lazy-list item lambdas for a comment sheet: 5 dp spacers for the top and
 * bottom, a placeholder comment row, and icon-labelled messages for empty comment and reply lists.
 * Because they are vals of an object, each property returns the same lambda instance on every
 * access.
 */
package app.comments.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.drawIconLabel
import com.norvino.sportvectru.R
import com.norvino.sportvectru.data.models.comments.Comments

object CommentsSheetComposables {
    val topSpacerLambda: (@Composable LazyItemScope.() -> Unit) = {
        Spacer(modifier = Modifier.height(5.dp))
    }
    /**
     * The Int index is ignored, so every index renders the same fixed sample comment with uid
     * "123" and a delete handler that does nothing.
     */
    val previewCommentLambda: (@Composable LazyItemScope.(Int) -> Unit) = {

        CommentRow(
            Comments(
                text = "dumysd sdkjsakjdh sjkdaskhd kshdkjhskjdks jhdakjsdkhasjkd jkhsjkdkasd kskdjhskajhdjahskdhas",
            ),
            avatarFromNetwork = true,
            uid = "123",
            onDeleting = (NoOpListConsumer)
        )
    }
    val emptyCommentsLambda: (@Composable LazyItemScope.() -> Unit) = {
        drawIconLabel(
            label = "No comments available",
            leadingIcon = R.drawable.icon_comment
        )
    }
    val bottomSpacerLambda: (@Composable LazyItemScope.() -> Unit) = {
        Spacer(modifier = Modifier.height(5.dp))
    }
    val emptyRepliesLambda: (@Composable LazyItemScope.() -> Unit) = {
        drawIconLabel(
            label = "No replies available, be the first to say something",
            leadingIcon = R.drawable.icon_comment
        )
    }
}
