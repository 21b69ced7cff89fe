/*
 * Renders the app's modal dialogs from composable state: a loading dialog driven by a caller-owned
 * boolean, plus an info, error or success dialog chosen from the current dialog action. Dismissing
 * any of those three action dialogs calls setPendingAction(null) on the app view model taken from
 * the composition local.
 */
package app.di

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import app.dialog.ErrorDialog
import app.dialog.InfoDialog
import app.dialog.LoadingDialog
import app.dialog.SuccessDialog

import app.ui.action.DialogAction as SvtDialogs

object DialogsHost {
    @Composable
    fun ShowDialogs(dialogs: State<SvtDialogs?>, showDialog: Boolean, setShowDialog: (Boolean) -> Unit){
        // Reading current needs an AppViewModel provider above this composable, or the default
        // factory throws.
        val model = ViewModelProviders.AppViewModel.current
        // The loading dialog does not depend on the action, so it can appear together with one of
        // the action dialogs.
        if (showDialog) {
            LoadingDialog { setShowDialog(false) }
        }

        // A null action, or any other action type, falls to else and shows nothing.
        when (dialogs.value) {
            is SvtDialogs.showDialog -> {
                val dialog = dialogs.value as SvtDialogs.showDialog
                InfoDialog(dialog.title, dialog.message) { model.setPendingAction(null) }
            }
            is SvtDialogs.ShowErrorDialog -> {
                ErrorDialog(
                    message = (dialogs.value as SvtDialogs.ShowErrorDialog).message,
                    onDismiss = { model.setPendingAction(null) })
            }
            is SvtDialogs.ShowSuccessDialog -> {
                val dialog = dialogs.value as SvtDialogs.ShowSuccessDialog
                SuccessDialog(
                    dialog.image,
                    dialog.title ?: "",
                    dialog.message,
                    onDismiss = { model.setPendingAction(null) })
            }
            else -> {}
        }
    }
}
