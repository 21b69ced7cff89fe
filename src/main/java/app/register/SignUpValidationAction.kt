/*
 * Validates a sign-up form from four text states and writes a Success or Error SvtResponse into
 * one result state per field. Account creation starts only when none of the three results is an
 * Error. All three checks run on every call, so each field's error state updates together rather
 * than stopping at the first failure.
 */
package app.register

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.coroutines.createAccount
import app.util.isValidEmail
import com.norvino.sportvectru.data.models.responses.SvtResponse
import com.norvino.sportvectru.dormain.presentation.viewmodel.AppViewModel
import kotlinx.coroutines.launch

private class SignUpValidationAction(
    private val usernameResult: MutableState<SvtResponse>,
    private val emailResult: MutableState<SvtResponse>,
    private val emailErrorMessage: String,
    private val passwordResult: MutableState<SvtResponse>,
    private val viewModel: AppViewModel,
    private val usernameState: MutableState<String>,
    private val emailState: MutableState<String>,
    private val passwordState: MutableState<String>,
    private val confirmPasswordState: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        // Usernames shorter than three characters fail, so "ab" gets the length error while "abc"
        // passes.
        usernameResult.value = if (usernameState.value.length < 3) {
            SvtResponse.Error("username length must be at least 3 characters")
        } else if (usernameState.value.isEmpty()) {
            SvtResponse.Error("username must not be empty")
        } else {
            SvtResponse.Success()
        }

        // isValidEmail alone decides validity, and a failure carries the caller-supplied
        // emailErrorMessage.
        emailResult.value = if (emailState.value.isValidEmail()) {
            SvtResponse.Success()
        } else {
            SvtResponse.Error(emailErrorMessage)
        }

        // Length is checked before the match, so "ab" confirmed as "ab" reports the length error,
        // while "abcd" confirmed as "abce" reports the mismatch.
        passwordResult.value = if (passwordState.value.length < 3) {
            SvtResponse.Error("Password must be at least 3 characters")
        } else if (passwordState.value != confirmPasswordState.value) {
            SvtResponse.Error("Passwords doest match")
        } else {
            SvtResponse.Success()
        }

        if (usernameResult.value !is SvtResponse.Error &&
            emailResult.value !is SvtResponse.Error &&
            passwordResult.value !is SvtResponse.Error
        ) {
            // The strings are copied into locals first, so the coroutine uses the values present
            // at invocation even if the fields change afterwards.
            val email = emailState.value
            val password = passwordState.value
            val username = usernameState.value
            // Creates the account in the view model's scope
            viewModel.viewModelScope.launch {
                viewModel.viewModelScope.createAccount(viewModel, email, password, username)
            }
        }
    }
}
