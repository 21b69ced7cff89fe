/*
 * Turns each tagged value emitted by the airtime withdrawal flow into a WithdrawAirtimeState and
 * forwards it to the view model's withdrawAirtimeEvents.
 */
package app.coroutines

import app.tagged.TaggedValue
import app.tagged.TaggedValue.DefaultValueTagged
import app.tagged.TaggedValue.EmptyTagged
import app.tagged.TaggedValue.TagOnly
import app.tagged.TaggedValue.ValueOnly
import com.norvino.sportvectru.dormain.presentation.viewmodel.UserOnlineDataSourceViewModel
import kotlinx.coroutines.flow.FlowCollector

class WithdrawAirtimeCollector(
    private val viewModel: UserOnlineDataSourceViewModel
) : FlowCollector<TaggedValue<*>> {
    /**
     * EmptyTagged reads as loading, TagOnly or DefaultValueTagged as error, and ValueOnly as
     * success; a null tag gives an empty errorMessage.
     */
    override suspend fun emit(value: TaggedValue<*>) {
        // Maps each result of the withdrawal request to the screen state.
        val state = WithdrawAirtimeState(
            errorMessage = value.tag ?: "",
            loading = value is EmptyTagged,
            error = value is TagOnly || value is DefaultValueTagged,
            success = value is ValueOnly<*>
        )
        viewModel.withdrawAirtimeEvents.emit(state)
    }
}
