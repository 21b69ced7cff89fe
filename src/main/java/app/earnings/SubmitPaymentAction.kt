/*
 * Sends a transaction request to the view model made of the service, phone and amount.
 */
package app.earnings

import androidx.compose.runtime.MutableState
import com.norvino.sportvectru.dormain.presentation.viewmodel.UserOnlineDataSourceViewModel

class SubmitPaymentAction(
    private val viewModel: UserOnlineDataSourceViewModel,
    private val serviceId: MutableState<String>,
    private val phone: MutableState<String>,
    private val amount: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        // The values are read at click time, not when the action is built, so the latest input is
        // sent.
        val service = serviceId.value
        val phoneValue = phone.value
        val amountValue = amount.value
        viewModel.blockTransaction(service, phoneValue, amountValue)
    }
}
