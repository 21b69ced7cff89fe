/*
 * Sends a password reset email unless the auth state reports no connection, reporting the outcome
 * to the callback and a green or red snackbar. The outcome handler goes into
 * CompletionResultListener for the async task, and is also called directly when starting the
 * request throws.
 */
package app.coroutines

import app.auth.CompletionResultListener
import androidx.compose.ui.graphics.Color
import app.connectivity.ConnectionState
import app.ui.action.NavigationAction
import com.norvino.sportvectru.dormain.presentation.viewmodel.AppViewModel
import kotlinx.coroutines.flow.first

class ResetPasswordJob(
    private val model: AppViewModel,
    private val callback: (Boolean, String?) -> Unit,
    private val email: String
) {
    internal suspend fun run() {

        // first() reads only the current auth state, so a later reconnection triggers no retry.
        if (model.authState.first() == ConnectionState.NoConnection) {
            callback(false, "NO INTERNET CONNECTION")
        } else {
            // The callback runs before the snackbar event, on success and failure alike.
            val onResult: (Boolean, String?) -> Unit = { isSuccess, message ->
                callback(isSuccess, message)

                when (isSuccess) {
                    true -> model.processEvent(
                        NavigationAction.ShowSnackbar(
                            "Password reset email sent, check your inbox",
                            Color.Green
                        )
                    )

                    else -> {

                        model.processEvent(
                            NavigationAction.ShowSnackbar(
                                "error sending Password reset email,$message",
                                Color.Red
                            )
                        )

                    }
                }
            }

            val source = model.sessionHolder.source
            try {
                source.auth.sendPasswordResetEmail(email)
                    .addOnCompleteListener(CompletionResultListener(onResult))
            } catch (e: Exception) {
                // Reported with the exception message, which may be null.
                onResult(false, e.message)
            }

        }


    }
}
