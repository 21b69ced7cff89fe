/*
 * Selection callback that writes the chosen variation's code and amount, and the withdraw model's
 * service ID, into four caller-owned Compose states. It also turns loading off, so the screen
 * reflects the pick on the next recomposition.
 */
package app.earnings

import androidx.compose.runtime.MutableState
import com.norvino.sportvectru.data.models.withdraw.DataWIthdrawModel

class VariationSelectActionAlt(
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
        // The loading flag is cleared together with the new values, so the selection and the end
        // of loading show up in the same update.
        loadingState.value = false
        serviceIdState.value = withdrawModel.content.serviceID
    }
}
