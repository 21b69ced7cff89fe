/*
 * Forces a live-score refresh while the loading flag is up, and keeps the flag up for another 2000
 * ms after the refresh call returns.
 */
package livescore2

import androidx.compose.runtime.MutableState
import com.norvino.sportvectru.dormain.presentation.viewmodel.LiveScoreViewModel
import kotlinx.coroutines.delay

class LiveRefreshTask(
    private val viewModel: LiveScoreViewModel,
    private val loadingState: MutableState<Boolean>
) {

    suspend fun run() {
        loadingState.value = true
        viewModel.refreshLiveScores(forceRefresh = true)
        delay(2000L)
        loadingState.value = false
    }
}
