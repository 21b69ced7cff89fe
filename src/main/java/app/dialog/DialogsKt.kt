/*
 * Shows modal dialogs: a two-button confirmation built on AlertDialog, and error, loading, info
 * and success dialogs that put a Card inside a bare Dialog. Each card dialog turns back press or
 * outside tap into onDismiss(false). Error, info and success pass title, message and callback to
 * NoticeCard, while loading draws only its title. The default callbacks are the package's no-op
 * objects, so a dismissal request is then ignored and the dialog stays until the caller stops
 * composing it.
 */
package app.dialog

import androidx.annotation.DrawableRes
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.theme.ColorTokens
import app.ui.TextComponents.drawSubtitle
import app.ui.TextComponents.drawTitle
import unnamed.textButton
import com.norvino.sportvectru.R

/**
 * The confirm button runs onConfirm and then dismiss, so callers need not close the dialog inside
 * onConfirm. Cancel, back press and outside taps call only dismiss. The Cancel label is fixed
 * text, unlike confirmText.
 */
@Composable
fun ConfirmDialog(
    title: String,
    modifier: Modifier = Modifier,
    confirmText: String = "Confirm",
    text: String,
    onConfirm: (() -> Unit),
    dismiss: (() -> Unit),

    ) {
    // Copies bodyMedium and changes only its colour, so font size and weight still follow the
    // theme.
    val textStyle =
        MaterialTheme.typography.bodyMedium.copy(color = ColorTokens.colorBackground)
    val cancelTextStyle =
        MaterialTheme.typography.bodyMedium.copy(color = ColorTokens.colorCancelText)
    AlertDialog(
        onDismissRequest = dismiss,
        confirmButton = {
            textButton(confirmText, textStyle, Modifier.fillMaxWidth()) {
                // Runs before dismiss, so the confirm action completes even if dismiss removes
                // this dialog from composition.
                onConfirm()
                dismiss()
            }
        },
        dismissButton = {
            textButton("Cancel", cancelTextStyle, Modifier.fillMaxWidth()) {
                dismiss()

            }
        },
        title = { drawTitle(title) },
        text = {
            drawSubtitle(text)
        }, modifier = modifier,
        shape = MaterialTheme.shapes.medium,
        properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = true))
}

/** The drawer's form of the call (NavigationDrawerKt): the same dialog under those parameter names. */
@Composable
fun ConfirmDialog(title: String, confirmButtonText: String, dialogText: String, onConfirmation: () -> Unit, onDismissRequest: () -> Unit) =
    ConfirmDialog(title = title, confirmText = confirmButtonText, text = dialogText, onConfirm = onConfirmation, dismiss = onDismissRequest)

/**
 * The card takes 90% of the dialog window's width. The default title is read from resources during
 * composition, when the caller omits it.
 */
@Composable
fun ErrorDialog(
    title: String = stringResource(R.string.whoops),
    message: String,
    onDismiss: (Boolean) -> Unit = ErrorDismissCallback
) {
    // Back press, outside tap and the card's Dismiss button all report false.
    Dialog(onDismissRequest = { onDismiss(false) }) {
        Card(
            modifier = Modifier.fillMaxWidth(0.9f),
            shape = MaterialTheme.shapes.medium,
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)
        ) {
            NoticeCard(
                title = title,
                message = message,
                onDismiss = onDismiss
            )
        }
    }
}

/**
 * Has no button, so with the default no-op callback a back press or outside tap does nothing and
 * the dialog stays until the caller removes it.
 */
@Composable
fun LoadingDialog(
    title: String = stringResource(R.string.please_wait),
    onDismiss: (Boolean) -> Unit = LoadingDismissCallback
) {
    Dialog(onDismissRequest = { onDismiss(false) }) {
        Card(
            modifier = Modifier.fillMaxWidth(0.8f),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)
        ) {
            drawTitle(title)
        }
    }
}

/**
 * Matches ErrorDialog except for an 80% card width and a title the caller must supply.
 */
@Composable
fun InfoDialog(
    title: String,
    message: String,
    onDismiss: (Boolean) -> Unit = InfoDismissCallback
) {
    Dialog(onDismissRequest = { onDismiss(false) }) {
        Card(
            modifier = Modifier
                .fillMaxWidth(0.8f),
            shape = MaterialTheme.shapes.medium,
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)
        ) {
            NoticeCard(
                title = title,
                message = message,
                onDismiss = onDismiss
            )
        }
    }
}

@Composable
fun SuccessDialog(
    @DrawableRes iconRes: Int = R.drawable.icon_checked_circle,
    title: String = stringResource(R.string.whoops),
    message: String,
    onDismiss: (Boolean) -> Unit = SuccessDismissCallback
) {
    // Starts false so the first frame uses 0. The effect keyed on the constant true runs once each
    // time this dialog enters composition.
    var visible by remember { mutableStateOf(false) }
    // Moves linearly over 500 ms, so 250 ms after visible flips the value is 0.5.
    val alpha by animateFloatAsState(
        targetValue = if (visible) 1f else 0f,
        animationSpec = tween(durationMillis = 500, easing = LinearEasing)
    )
    // Fade the content in once the dialog is first shown.
    LaunchedEffect(true) {
        visible = true
    }
    Dialog(onDismissRequest = { onDismiss(false) }) {
        Card(
            modifier = Modifier
                .fillMaxWidth(0.95f),
            shape = MaterialTheme.shapes.medium,
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)
        ) {
            // The animated value is passed as scale, growing from 0 to 1.
            NoticeCard(
                imageRes = iconRes,
                scale = alpha,
                title = title,
                message = message,
                onDismiss = onDismiss
            )
        }
    }
}
