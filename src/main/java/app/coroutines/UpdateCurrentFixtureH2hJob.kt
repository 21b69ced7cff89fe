/*
 * Collects the repository's leagueTable flow for the two team ids and writes each emitted tagged
 * value into standingsState, so loading, error and data states reach it in order. invoke suspends
 * until that flow completes.
 */
package app.coroutines

import app.tagged.TaggedValue
import com.norvino.sportvectru.dormain.presentation.viewmodel.FixtureViewModel
import kotlinx.coroutines.flow.FlowCollector

class UpdateCurrentFixtureH2hJob(val viewModel: FixtureViewModel, val homeTeamId: Int, val awayTeamId: Int) {
    suspend operator fun invoke () {
        viewModel.fixtureRepository.scoreHolderD.repository.leagueTable(homeTeamId, awayTeamId).collect(UpdateCurrentFixtureH2hCollector(viewModel))
    }
    class UpdateCurrentFixtureH2hCollector constructor(private val viewModel: FixtureViewModel) : FlowCollector<TaggedValue<*>> {
        override suspend fun emit(value: TaggedValue<*>) {
            viewModel.standingsState.value = value
        }
    }
}
