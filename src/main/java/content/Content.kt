/*
 * Shows the forgot-password form: a title, an email field and a button that checks the email
 * through the app view model before anything is sent. The check's result is kept in local state,
 * so the field can show its error outline. Only a Success result sets isSending and launches
 * ResetPasswordJob on the view model's scope, and the job's callback clears isSending when it
 * reports.
 */
package content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.coroutines.ResetPasswordJob
import app.di.ViewModelProviders
import app.theme.contentPadding
import app.ui.auth.AuthLambdas
import app.ui.modifiers.screenStyle
import app.ui.textfield.InputTextField
import com.norvino.sportvectru.R
import com.norvino.sportvectru.data.models.responses.SvtResponse
import kotlinx.coroutines.launch
import unnamed.primaryButton

/**
 * The forgot-password screen (route "authentication_forgot_password"): the email to send the
 * reset link to. ResetPasswordJob sends it and reports the outcome in the snackbar.
 */
@Composable
fun Content() {
    val typography = MaterialTheme.typography
    val colorScheme = MaterialTheme.colorScheme
    val viewModel = ViewModelProviders.AppViewModel.current

    var email by remember { mutableStateOf("") }
    // Starts as Success so the field shows no error before the first tap. It changes only when the
    // button is pressed, not while the user types.
    var emailValidationResult by remember { mutableStateOf<SvtResponse>(SvtResponse.Success()) }
    // True from the tap until the job reports, so one request runs at a time.
    var isSending by remember { mutableStateOf(false) }

    Scaffold(
        modifier = Modifier.fillMaxSize().screenStyle(),
        topBar = AuthLambdas.topBarLambda
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(top = paddingValues.calculateTopPadding())
                .fillMaxWidth()
                .padding(contentPadding().dp),
            verticalArrangement = Arrangement.spacedBy(30.dp)
        ) {
            Text(
                text = stringResource(R.string.forgot_password),
                modifier = Modifier.fillMaxWidth(0.8f),
                style = typography.titleLarge.copy(color = colorScheme.onBackground)
            )

            // isError follows the last button press. After a failed check, the outline stays red
            // while the user edits, until the button is tapped again.
            InputTextField(
                text = email,
                onTextChange = { email = it },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                singleLine = true,
                isError = emailValidationResult is SvtResponse.Error,
                suggestText = stringResource(R.string.enter_your_email),
                helperText = stringResource(R.string.invalid_email)
            )

            primaryButton(
                text = "Reset password",
                isLoading = isSending,
                onClick = {
                    emailValidationResult = viewModel.validateEmail(email)
                    if (emailValidationResult is SvtResponse.Success) {
                        isSending = true
                        // Launched on the view model's scope rather than the composition's, so the
                        // request keeps going if this screen leaves the composition before the job
                        // reports.
                        viewModel.viewModelScope.launch {
                            // Both callback arguments are ignored. The callback only clears
                            // isSending, whatever the outcome.
                            ResetPasswordJob(viewModel, { _, _ -> isSending = false }, email).run()
                        }
                    }
                }
            )
        }
    }
}
