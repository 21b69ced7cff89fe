package app.coroutines

import com.google.firebase.auth.FirebaseAuth
import com.norvino.sportvectru.data.models.withdraw.WithdrawAirtimeBody
import com.norvino.sportvectru.dormain.presentation.viewmodel.UserOnlineDataSourceViewModel

class WithdrawAirtimeCoroutine(
    private val phone: String,
    private val network: String,
    private val amount: String,
    private val viewModel: UserOnlineDataSourceViewModel
) {
    suspend fun run() {
        // Without a signed-in user, or without a uid, nothing is sent and no state reaches the
        // screen.
        val currentUser = FirebaseAuth.getInstance().currentUser ?: return
        val uuid = currentUser.uid ?: return
        val cashWithdrawalBody = WithdrawAirtimeBody(phone, network, amount, uuid)
        // Every value the request flow produces is passed on to the view model's withdrawal
        // events.
        viewModel.useCases.withdrawAirtimeUseCase.repository.withdrawAirtime(cashWithdrawalBody)
            .collect(WithdrawAirtimeCollector(viewModel))
    }
}
