package livescore2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import b0.s
import c1.u_2
import com.norvino.sportvectru.data.models.comments.Comments
import com.norvino.sportvectru.dormain.presentation.viewmodel.UserOnlineDataSourceViewModel
import commentsui.CommentsSheets
import kotlinx.coroutines.CoroutineScope
import l0.f4_2
import app.tagged.TaggedValue

class CommentsSheetWithReplies(
    private val scope: f4_2,
    private val matchId: Int,
    private val sheetScope: f4_2,
    private val viewModel: UserOnlineDataSourceViewModel,
    private val comments: TaggedValue<List<Comments>>,
    private val replies: u_2<Comments>,
    private val parentState: MutableState<Comments?>,
    private val coroutineScope: CoroutineScope
) : Function3<s, Composer, Int, Unit> {

    override fun invoke(
        sheet: s,
        composer: Composer,
        changed: Int
    ) {
        // Nothing changed and the composer allows skipping this group
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // sheetScope goes to CommentsSection and also to CommentRepliesUpdate, so the load
            // after a parent is picked runs on it. A new CommentRepliesUpdate is built on every
            // recomposition, and the trailing flags are a fixed literal.
            CommentsSheets.CommentsSection(
                scope,
                matchId.toString(),
                sheetScope,
                viewModel,
                comments,
                CommentRepliesUpdate(
                    replies,
                    parentState,
                    coroutineScope,
                    sheetScope
                ),
                composer,
                37384
            )
        }
    }
}
