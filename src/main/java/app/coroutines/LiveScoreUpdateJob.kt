/*
 * Collects the repository's live-score flow and copies each emitted state into liveScoresState, so
 * run suspends for as long as the flow keeps emitting.
 */
package app.coroutines

import com.norvino.sportvectru.dormain.presentation.viewmodel.LiveScoreViewModel

class LiveScoreUpdateJob(
    private val viewModel: LiveScoreViewModel,
) {

    suspend fun run() {
        viewModel.liveScoreRepository
            .getLiveScores()
            .collect { state ->
                viewModel.liveScoresState.value = state
            }
    }
}
