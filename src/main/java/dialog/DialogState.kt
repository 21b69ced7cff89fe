package dialog

/** The dialog the root shows (AppViewModel.dialogFlow), under the name the root files give it. */
typealias DialogState = app.ui.action.DialogAction
