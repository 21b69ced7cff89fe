/*
 * Loads one fixture by id and mirrors every value emitted by getFixture into
 * upcomingFixturesState. invoke suspends until the flow completes.
 */
package app.coroutines

import app.tagged.TaggedValue
import com.norvino.sportvectru.dormain.presentation.viewmodel.FixtureViewModel
import kotlinx.coroutines.flow.FlowCollector

class UpdateCurrentFixtureJob(val viewModel: FixtureViewModel, val fixtureId: Int) {
    suspend operator fun invoke () {
        // Resetting to EmptyTagged first replaces the previous fixture's value before the new flow
        // emits anything.
        viewModel.upcomingFixturesState.value = TaggedValue.EmptyTagged()
        viewModel.fixtureRepository.scoreHolderC.repository
            .getFixture(fixtureId)
            .collect(UpdateCurrentFixtureCollector(viewModel = viewModel))

    }
    class UpdateCurrentFixtureCollector constructor(val viewModel: FixtureViewModel) : FlowCollector<TaggedValue<*>> {

        override suspend fun emit(value: TaggedValue<*>) {
            viewModel.upcomingFixturesState.value = value
        }
    }
}
