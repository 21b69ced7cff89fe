/*
 * Dialog requests a screen can match exhaustively: an error, a success with an optional title and
 * a default checked-circle image, and a titled dialog.
 */
package app.ui.action

import com.norvino.sportvectru.R

sealed class DialogAction {

    data class ShowErrorDialog(val message: String) : DialogAction()

    data class ShowSuccessDialog(
        val title: String?,
        val message: String,
        val image: Int = R.drawable.icon_checked_circle
    ) : DialogAction()

    data class showDialog(
        val title: String,
        val message: String
    ) : DialogAction()
}
