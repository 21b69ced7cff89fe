/*
 * Turns a click into a single navigation event for AppViewModel to process.
 */
package app.earnings

import app.ui.action.NavigationAction
import com.norvino.sportvectru.dormain.presentation.viewmodel.AppViewModel

/**
 * Click handler that opens the transactions screen.
 */
class TransactionsHistoryAction(private val appViewModel: AppViewModel) : () -> Unit {

    override operator fun invoke() {
        // The first string names the transactions route. The second route and the false flag are
        // passed to NavigationAction.Navigate as they stand.
        appViewModel.processEvent(
            NavigationAction.Navigate(
                "home_screen_transactions",
                "home_screen_master",
                false
            )
        )
    }
}
