/*
 * Turns each TaggedValue from the redeem flow into a RedeemPredictionState and emits it on the
 * view model's redeemState.
 */
package app.coroutines

import app.tagged.TaggedValue
import com.norvino.sportvectru.dormain.presentation.viewmodel.UserOnlineDataSourceViewModel
import kotlinx.coroutines.flow.FlowCollector

class RedeemPredictionCollector(
    private val viewModel: UserOnlineDataSourceViewModel
) : FlowCollector<TaggedValue<*>> {
    override suspend fun emit(value: TaggedValue<*>) {
        // A missing tag becomes an empty message, and each flag below is set from the value's
        // variant type.
        val errorMessage = value.tag ?: ""

        viewModel.redeemState.emit(
            RedeemPredictionState(
                errorMessage = errorMessage,
                loading = value is TaggedValue.EmptyTagged,
                error = value is TaggedValue.TagOnly || value is TaggedValue.DefaultValueTagged,
                success = value is TaggedValue.ValueOnly
            )
        )
    }
}
