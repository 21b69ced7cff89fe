/*
 * Stores the given navigation action, or null, in pendingEmail.
 */
package app.coroutines

import app.ui.action.NavigationAction
import com.norvino.sportvectru.dormain.presentation.viewmodel.AppViewModel

fun AppViewModel.performUiAction(action: NavigationAction?) {
    pendingEmail.value = action
}
