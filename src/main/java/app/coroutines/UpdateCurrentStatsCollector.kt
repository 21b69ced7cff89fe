package app.coroutines

import app.tagged.TaggedValue
import com.norvino.sportvectru.dormain.presentation.viewmodel.StatisticsViewModel
import kotlinx.coroutines.flow.FlowCollector

class UpdateCurrentStatsCollector(
    private val viewModel: StatisticsViewModel
) : FlowCollector<TaggedValue<*>> {
    override suspend fun emit(value: TaggedValue<*>) {
        // Every emission, including loading and error states, overwrites standings.
        viewModel.standings.value = value
    }
}
