/*
 * Sets a 200 point minimum for redeeming: below it the view model shows a snackbar, otherwise the
 * sheet visibility state is set true.
 */
package app.earnings

import androidx.compose.runtime.MutableState
import app.theme.colorSurfaceVariant
import app.ui.action.NavigationAction
import com.norvino.sportvectru.dormain.presentation.viewmodel.AppViewModel

class RedeemClickAction(
    private val pointsState: MutableState<Float>,
    private val viewModel: AppViewModel,
    private val sheetVisibleState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // The comparison is strict, so exactly 200.0 points opens the sheet while 199.5 shows the
        // snackbar.
        if (pointsState.value < 200) {
            viewModel.processEvent(
                NavigationAction.ShowSnackbar(
                    "You  can only redeem your earnings when u have earned at least 200 points",
                    colorSurfaceVariant
                )
            )
        } else {
            sheetVisibleState.value = true
        }
    }
}
