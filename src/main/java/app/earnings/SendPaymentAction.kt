/*
 * A no-argument function object that reads the service id, phone, amount and variation code from
 * Compose states. It then starts a withdrawal job with those values in the view model's scope on
 * the IO dispatcher.
 */
package app.earnings

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.coroutines.WithdrawDataJob
import com.norvino.sportvectru.dormain.presentation.viewmodel.UserOnlineDataSourceViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SendPaymentAction(
    val model: UserOnlineDataSourceViewModel,
    val serviceId: MutableState<String>,
    val phone: MutableState<String>,
    val amount: MutableState<Float>,
    val variationCode: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        // All values are read before launching, so the job uses what the states held when invoked
        // and not later edits.
        val serviceID = serviceId.value
        val phoneNumber = phone.value
        // Float.toString turns an amount of 50 into the text 50.0, which the job receives as is.
        val amountText = amount.value.toString()
        val variation = variationCode.value
        model.viewModelScope.launch(Dispatchers.IO) {
            WithdrawDataJob(serviceID, amountText, phoneNumber, variation, model)()
        }
    }
}
