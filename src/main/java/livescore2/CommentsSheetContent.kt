package livescore2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import b0.s
import c1.u_2
import com.norvino.sportvectru.data.models.comments.Comments
import com.norvino.sportvectru.dormain.presentation.viewmodel.UserOnlineDataSourceViewModel
import commentsui.CommentsSheets
import l0.f4_2

class CommentsSheetContent(
    private val scope: f4_2,
    private val matchId: Int,
    private val commentsState: MutableState<Comments?>,
    private val viewModel: UserOnlineDataSourceViewModel,
    private val replies: u_2<Comments>
) : Function3<s, Composer, Int, Unit> {

    override fun invoke(sheetScope: s, composer: Composer, i: Int) {
        // Nothing changed and the composer allows skipping this group
        if ((i and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // A null comment state falls back to an empty Comments, so RepliesSection always
            // receives a value. matchId is passed as its decimal string, and the true argument is
            // fixed.
            CommentsSheets.RepliesSection(
                scope,
                matchId.toString(),
                commentsState.value ?: Comments(),
                viewModel,
                replies,
                true,
                composer,
                (Comments.`$stable` shl 6) or 0x36008 or 0x1000,
                0
            )
        }
    }
}
