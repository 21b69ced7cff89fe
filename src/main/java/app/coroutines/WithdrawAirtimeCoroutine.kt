/*
 * Sends an airtime withdrawal request for the signed-in Firebase user and routes each result of
 * the returned flow through WithdrawAirtimeCollector.
 */
package app.coroutines

import app.tagged.TaggedValue
import com.google.firebase.auth.FirebaseAuth
import com.norvino.sportvectru.data.models.withdraw.WithdrawAirtimeBody
import com.norvino.sportvectru.dormain.presentation.viewmodel.UserOnlineDataSourceViewModel
import kotlinx.coroutines.flow.Flow

class WithdrawAirtimeCoroutine(
    private val phone: String,
    private val network: String,
    private val amount: String,
    private val viewModel: UserOnlineDataSourceViewModel
) {
    suspend fun run() {
        // With no signed-in user, nothing is sent and no state is emitted.
        val currentUser = FirebaseAuth.getInstance().currentUser ?: return
        val uuid = currentUser.uid ?: return
        // The body takes network, amount, phone and uid in that order, which differs from this
        // class's constructor order.
        val cashWithdrawalBody = WithdrawAirtimeBody(network, amount, phone, uuid)
        (viewModel.serviceApi.withdrawAirtime(cashWithdrawalBody) as Flow<TaggedValue<*>>)
            .collect(WithdrawAirtimeCollector(viewModel))
    }
}
