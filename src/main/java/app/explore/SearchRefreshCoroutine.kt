/*
 * Replaces the player-results flow held in playersState with a new repository search. Whatever
 * collects playersState then switches to the results for the new query.
 */
package app.explore

import androidx.compose.runtime.MutableState
import app.tagged.TaggedValue
import com.norvino.sportvectru.data.models.player.PlayerResponseItem
import com.norvino.sportvectru.dormain.presentation.viewmodel.StatisticsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

// Starts a new player search for the league with the query typed so far
class SearchRefreshCoroutine(
    private val playersState: MutableState<Flow<TaggedValue<List<PlayerResponseItem>>?>>,
    private val viewModel: StatisticsViewModel,
    private val seasonId: Int,
    private val queryState: MutableState<String>,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        // queryState is read when the coroutine runs, not when the object is built, so the search
        // uses the latest text. The cast of the returned flow is unchecked.
        playersState.value = viewModel.repository.playerByName(seasonId, queryState.value) as Flow<TaggedValue<List<PlayerResponseItem>>?>
    }
}
