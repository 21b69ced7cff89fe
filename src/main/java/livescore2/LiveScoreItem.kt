/*
 * Lazy list item showing the empty state, whose retry calls refreshLiveScores with false.
 */
package livescore2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.norvino.sportvectru.dormain.presentation.viewmodel.LiveScoreViewModel
import app.home.EmptyState

class LiveScoreItem(
    private val viewModel: LiveScoreViewModel
) {
    @Composable
    operator fun invoke(
        p1: LazyItemScope
    ) {
        EmptyState(onRetry = { viewModel.refreshLiveScores(false) })
    }

}
