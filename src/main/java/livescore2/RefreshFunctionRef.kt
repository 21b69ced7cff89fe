/*
 * Turns a refresh into a no-argument callback. Each call launches its own LiveRefreshTask and does
 * not wait for it; overlapping calls share one flag, and the first task to finish clears it.
 */
package livescore2

import androidx.compose.runtime.MutableState
import com.norvino.sportvectru.dormain.presentation.viewmodel.LiveScoreViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RefreshFunctionRef(
    private val coroutineScope: CoroutineScope,
    private val viewModel: LiveScoreViewModel,
    private val loadingState: MutableState<Boolean>
) : Function0<Unit> {

    override fun invoke() {
        coroutineScope.launch { LiveRefreshTask(viewModel, loadingState).run() }
    }
}
