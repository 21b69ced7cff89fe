/*
 * Checks the sign-in form and calls login only when both fields pass. Each call rewrites both
 * result states, so an error from an earlier attempt is replaced once that field becomes valid.
 */
package app.ui.auth

import androidx.compose.runtime.MutableState
import app.util.isValidEmail
import com.norvino.sportvectru.data.models.responses.SvtResponse
import com.norvino.sportvectru.dormain.presentation.viewmodel.AppViewModel

class SignInValidationAction : () -> Unit {
    private val passwordResult: MutableState<SvtResponse>
    private val emailResult: MutableState<SvtResponse>
    private val viewModel: AppViewModel
    private val passwordField: MutableState<String>
    private val emailField: MutableState<String>

    constructor(
        passwordResult: MutableState<SvtResponse>,
        emailResult: MutableState<SvtResponse>,
        viewModel: AppViewModel,
        passwordField: MutableState<String>,
        emailField: MutableState<String>
    ) {
        this.passwordResult = passwordResult
        this.emailResult = emailResult
        this.viewModel = viewModel
        this.passwordField = passwordField
        this.emailField = emailField
    }

    override fun invoke() {
        // Three or more characters pass: "ab" gives an error and "abc" succeeds.
        passwordResult.value = if (passwordField.value.length < 3) SvtResponse.Error("Password must be at least 3 characters") else SvtResponse.Success()
        // An invalid email gets an Error with an empty message.
        emailResult.value = if (emailField.value.isValidEmail()) SvtResponse.Success() else SvtResponse.Error("")
        // Both fields are checked before this test, so both errors are set at once rather than
        // only the first.
        if (passwordResult.value !is SvtResponse.Error && emailResult.value !is SvtResponse.Error) {
            viewModel.login(emailField.value, passwordField.value)
        }
    }
}
