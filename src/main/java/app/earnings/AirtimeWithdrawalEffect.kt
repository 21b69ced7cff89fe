/*
 * Shows the result of an airtime withdrawal once the effect runs in a coroutine scope. It reads
 * the error and success flags from the withdrawal state, and for each one that is set it passes
 * showInterstitial an action object. The two nested actions queue a dialog on the app view model.
 * The success action also first sends a navigate-back event.
 */
package app.earnings

import android.content.Context
import androidx.compose.runtime.MutableState
import app.coroutines.WithdrawAirtimeState
import app.inappreview.showInterstitial
import app.ui.action.DialogAction.ShowErrorDialog
import app.ui.action.DialogAction.ShowSuccessDialog
import app.ui.action.NavigationAction.NavigateBack
import com.norvino.sportvectru.dormain.presentation.viewmodel.AppViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The three text states are read only when the success action runs, so the message shows their
 * values at that moment.
 */
class AirtimeWithdrawalEffect(
    private val state: WithdrawAirtimeState,
    private val context: Context,
    private val viewModel: AppViewModel,
    private val amountState: MutableState<String>,
    private val phoneState: MutableState<String>,
    private val serviceState: MutableState<String>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        if (state.error) {
            showInterstitial(context, bypass = true, WithdrawalStatusAction(viewModel, state))
        }
        // This is checked on its own rather than as an else branch, so if both flags are true both
        // actions are handed over.
        if (state.success) {
            showInterstitial(
                context,
                bypass = true,
                WithdrawalSuccessAction(viewModel, amountState, phoneState, serviceState)
            )
        }
    }

    /**
     * Queues an error dialog that carries the state's error message.
     */
    class WithdrawalStatusAction(
        private val viewModel: AppViewModel,
        private val state: WithdrawAirtimeState
    ) : () -> Unit {
        override fun invoke() {
            val dialog = ShowErrorDialog(state.errorMessage)
            viewModel.setPendingAction(dialog)
        }
    }

    class WithdrawalSuccessAction(
        private val model: AppViewModel,
        private val amount: MutableState<String>,
        private val phone: MutableState<String>,
        private val service: MutableState<String>
    ) : () -> Unit {
        override fun invoke() {
            // The back navigation is sent before the success dialog is queued.
            model.processEvent(NavigateBack(0))
            val message = "Your airtime Withdrawal of ${amount.value} to ${phone.value} number ${service.value} was successfully"
            model.setPendingAction(ShowSuccessDialog("Airtime Withdrawal Successful", message))
        }
    }
}
