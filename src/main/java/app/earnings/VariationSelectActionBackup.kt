/*
 * On invoke, it stores the chosen variation's code and numeric amount and the model's service ID
 * in the caller's states and resets loading to false. It keeps no state of its own and holds only
 * references to the states it writes.
 */
package app.earnings

import androidx.compose.runtime.MutableState
import com.norvino.sportvectru.data.models.withdraw.DataWIthdrawModel

class VariationSelectActionBackup(
    private val variationCodeState: MutableState<String>,
    private val variation: DataWIthdrawModel.Content.Varation,
    private val amountState: MutableState<Float>,
    private val loadingState: MutableState<Boolean>,
    private val serviceIdState: MutableState<String>,
    private val withdrawModel: DataWIthdrawModel
) : () -> Unit {
    override fun invoke() {
        variationCodeState.value = variation.variationCode
        amountState.value = variation.variationAmount.toFloat()
        loadingState.value = false
        // The service ID comes from the whole withdraw model, not from the selected variation.
        serviceIdState.value = withdrawModel.content.serviceID
    }
}
