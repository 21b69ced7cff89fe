/*
 * Responds to a withdrawal result by showing an interstitial. In its callback it either queues an
 * error dialog, or navigates back and queues a success dialog that names the amount, account and
 * phone.
 */
package app.earnings

import android.content.Context
import androidx.compose.runtime.MutableState
import app.coroutines.WithdrawAirtimeState
import app.inappreview.showInterstitial
import app.ui.action.DialogAction
import app.ui.action.NavigationAction
import com.norvino.sportvectru.dormain.presentation.viewmodel.AppViewModel

fun DataWithdrawalEffect(
    state: WithdrawAirtimeState,
    context: Context,
    viewModel: AppViewModel,
    amount: MutableState<String>,
    toAccount: MutableState<String>,
    phone: MutableState<String>,
){
    // The two checks are independent, so a state with both error and success set runs both paths.
    if(state.error){
        showInterstitial(context, true) {
            viewModel.setPendingAction(DialogAction.ShowErrorDialog(state.errorMessage))
        }
    }
    if (state.success){
        showInterstitial(context, true) {
            viewModel.processEvent(NavigationAction.NavigateBack(0))
            // The message reads the three states when the callback runs, so it shows their values
            // at that moment.
            viewModel.setPendingAction(DialogAction.ShowSuccessDialog(
                "Data Withdrawal Successful",
                "Your data Withdrawal of ${amount.value} to ${toAccount.value} " +
                        "number ${phone.value} was successfully"
            ))
        }
    }
}
