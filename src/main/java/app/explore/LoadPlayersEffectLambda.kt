/*
 * Keyboard action handler that launches a SearchRefreshCoroutine in the given scope. The coroutine
 * receives the season id, the players flow state, the query state and the view model, so the
 * search can refresh from the current query.
 */
package app.explore

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.norvino.sportvectru.data.models.player.PlayerResponseItem
import com.norvino.sportvectru.dormain.presentation.viewmodel.StatisticsViewModel
import app.tagged.TaggedValue
import kotlinx.coroutines.flow.Flow

class LoadPlayersEffectLambda(
    private val seasonId: Int,
    private val playersState: MutableState<Flow<TaggedValue<List<PlayerResponseItem>>?>>,
    private val queryState: MutableState<String>,
    private val viewModel: StatisticsViewModel,
    private val scope: CoroutineScope,
) : (KeyboardActionScope) -> Unit {
    override operator fun invoke(actionScope: KeyboardActionScope) {
        // launch uses the default start mode, so the coroutine is already scheduled before start()
        // is called on the returned Job.
        scope.launch(block = SearchRefreshCoroutine(playersState, viewModel, seasonId, queryState)).start()
    }
}
