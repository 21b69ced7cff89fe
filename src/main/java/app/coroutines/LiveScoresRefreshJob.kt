/*
 * Starts a live-score poll unless a non-empty fixture list is already held.
 */
package app.coroutines

import app.tagged.TaggedValue
import com.norvino.sportvectru.data.models.livescore.FixtureResponseItem
import com.norvino.sportvectru.dormain.presentation.viewmodel.LiveScoreViewModel

class LiveScoresRefreshJob(
    private val viewModel: LiveScoreViewModel,
    private val force: Boolean
) {

    fun run() {
        // A poll happens when the state has no value (EmptyTagged or TagOnly), when force is true,
        // or when the held fixture list is null or empty. For example, 5 cached fixtures with
        // force false leave run doing nothing.
        when {
            viewModel.liveScoresState.value is TaggedValue.EmptyTagged
                    || viewModel.liveScoresState.value is TaggedValue.TagOnly -> {
                viewModel.pollLiveScores()
            }

            force -> {
                viewModel.pollLiveScores()
            }

            else -> {
                val list = viewModel.liveScoresState.value.value as List<FixtureResponseItem>?
                if (list.isNullOrEmpty()) {
                    viewModel.pollLiveScores()
                }
            }
        }
    }
}
