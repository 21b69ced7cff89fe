/*
 * Shows the reply count from the size of the shared replies list. For example, 3 entries give "(3
 * replies)" and an empty list gives "(0 replies)". The text colour is a1_2.a_5.current.o at 0.7
 * alpha.
 */
package app.comments.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.lazy.LazyItemScope
import app.ui.drawBody
import com.norvino.sportvectru.data.models.comments.Comments
import q0.a1_2

class ReplyCountHeader(
    private val repliesState: MutableState<List<Comments>>
) {
    @Composable
    fun LazyItemScope.Content() {
        drawBody("(${repliesState.value.size} replies)", color = a1_2.a_5.current.o.copy(
            alpha = 0.7f))
    }
}
