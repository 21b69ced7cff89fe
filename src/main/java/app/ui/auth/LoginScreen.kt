/*
 * Renders the email and password login form, along with Facebook and Google options, and sends
 * every action to the shared app view model. The typed text and the last validation results live
 * in remembered Compose state. The login button validates both fields first and calls login only
 * when both pass. Google sign-in goes out through launchGoogleSignIn to an intent-sender launcher.
 * That launcher's callback hands the returned data to loginWithGoogle, or reports an error when
 * the result is not OK.
 */
package app.ui.auth

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import com.norvino.sportvectru.R
import com.norvino.sportvectru.data.models.responses.AuthenticationResponse
import com.norvino.sportvectru.data.models.responses.SvtResponse
import app.di.ViewModelProviders
import app.injection.SignInClientHolder
import app.theme.BottomBarPadding
import app.theme.contentPadding
import app.ui.ClickableFirstText
import app.ui.components.LabeledText
import unnamed.primaryButton
import unnamed.roundedIconBox
import unnamed.textButton
import app.ui.modifiers.screenStyle
import app.ui.textfield.InputTextField
import app.ui.textfield.PasswordTextField
import app.util.isValidEmail
import kotlinx.coroutines.launch

/**
 * Login screen composable.
 *
 * Handles email/password login and Google/Facebook login options.
 */
@Composable
fun LoginScreen() {
    val scrollState = rememberScrollState()
    val typography = MaterialTheme.typography
    val colorScheme = MaterialTheme.colorScheme
    val viewModel = ViewModelProviders.AppViewModel.current

    var email by remember { mutableStateOf("") }
    var password by remember { mutableStateOf("") }
    // Both results start as Success, so neither field shows an error before the first login
    // attempt. They are replaced only inside the login button's onClick.
    var passwordValidationResult by remember { mutableStateOf<SvtResponse>(SvtResponse.Success()) }
    var emailValidationResult by remember { mutableStateOf<SvtResponse>(SvtResponse.Success()) }

    // The string is resolved here, during composition, because stringResource cannot be called
    // inside the launcher's non-composable result callback.
    val unknownError = stringResource(R.string.unknown_error_occur)
    val context = LocalContext.current
    val authDependencies = ViewModelProviders.AuthDependencies.current

    // The launcher is registered during composition so it survives recomposition.
    // launchGoogleSignIn only receives it and never creates one.
    val googleLoginLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // An OK result whose data is null is dropped: neither loginWithGoogle nor reportError
            // runs. Otherwise the Google login runs in viewModelScope rather than in a
            // composition-bound scope.
            result.data?.let { data ->
                viewModel.viewModelScope.launch { viewModel.loginWithGoogle(data) }
            }
        } else {
            // Any result code other than RESULT_OK, including the user backing out, is reported
            // with the generic unknown-error message.
            viewModel.reportError(AuthenticationResponse.Error(unknownError))
        }
    }

    // ----------------- UI -----------------
    Scaffold(
        modifier = Modifier.fillMaxSize().screenStyle(),
        topBar = AuthLambdas.topBarLambda,
        bottomBar = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colorScheme.background)
                    .padding(BottomBarPadding),
                horizontalArrangement = Arrangement.Center
            ) {
                // Tapping the second text invokes SignUpClickAction, which sends the navigation
                // event to the sign-up route.
                ClickableFirstText(
                    stringResource(R.string.dont_have_an_account),
                    stringResource(R.string.register_now),
                    SignUpClickAction(viewModel)
                )
            }
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(top = paddingValues.calculateTopPadding())
                .fillMaxWidth()
                .padding(contentPadding().dp)
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.spacedBy(30.dp)
        ) {
            Text(
                text = stringResource(R.string.welcome_back_glad_to_see_you_again),
                modifier = Modifier.fillMaxWidth(0.8f),
                style = typography.titleLarge.copy(color = colorScheme.onBackground)
            )

            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // isError reads the stored validation result rather than the live text, so the
                // field turns red only after a login attempt. Its helper text is a fixed string,
                // not the validator's message.
                InputTextField(
                    text = email,
                    onTextChange = { email = it },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                    singleLine = true,
                    isError = emailValidationResult is SvtResponse.Error,
                    suggestText = stringResource(R.string.enter_your_email),
                    helperText = stringResource(R.string.invalid_email)
                )

                // The password helper shows the validator's own error message, and an empty string
                // whenever the last result is not an Error.
                val passwordHelperText = when (val res = passwordValidationResult) {
                    is SvtResponse.Error -> res.message
                    else -> ""
                }

                // PASSWORD input
                PasswordTextField(
                    text = password,
                    onTextChange = { password = it },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                    isError = passwordValidationResult is SvtResponse.Error,
                    suggestText = stringResource(R.string.enter_your_password),
                    helperText = passwordHelperText
                )

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End
                ) {
                    val forgotPassword = stringResource(R.string.forgot_password)
                    textButton(
                        text = forgotPassword,
                        onClick = { viewModel.navigateToForgotPassword() },
                    )
                }
            }

            val loginButtonText = stringResource(R.string.login)
            // enabled is recomputed from isValidEmail on every recomposition, so the button stays
            // disabled until the typed email passes that check. On click, validateEmail and
            // validatePassword run again, and their stored results drive the fields' error states.
            primaryButton(
                text = loginButtonText,
                enabled = email.isValidEmail(),
                onClick = {
                    emailValidationResult = viewModel.validateEmail(email)
                    passwordValidationResult = viewModel.validatePassword(password)

                    if (emailValidationResult is SvtResponse.Success &&
                        passwordValidationResult is SvtResponse.Success
                    ) {
                        // login is a plain call from the non-suspend click lambda, so any
                        // asynchronous work has to happen inside the view model.
                        viewModel.login(email, password)
                    }
                },
            )

            Column {
                LabeledText(text = stringResource(R.string.or_login_with))

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center
                ) {
                    // Facebook sign-in is started entirely by the view model and needs only the
                    // context.
                    roundedIconBox(iconRes = R.drawable.icon_facebook) {
                        viewModel.signInWithFacebook(context)
                    }
                    Spacer(modifier = Modifier.width(10.dp))

                    // Builds the Google request and launches it on the launcher created above. The
                    // outcome arrives in that launcher's callback.
                    roundedIconBox(iconRes = R.drawable.icon_google, onClick = {
                        launchGoogleSignIn(googleLoginLauncher, authDependencies, context)
                    })
                }
                Spacer(modifier = Modifier.height(10.dp))
            }
        }
    }
}

/**
 * Starts the Google sign-in flow through an intent sender wrapped in a mutable [PendingIntent].
 */
fun launchGoogleSignIn(
    launcher: ManagedActivityResultLauncher<IntentSenderRequest, ActivityResult>,
    authDependencies: SignInClientHolder,
    context: Context
) {
    val intent = authDependencies.googleSignInClient.signInIntent

    // The PendingIntent exists only to supply the IntentSender that StartIntentSenderForResult
    // requires. It uses request code 0, and the mutability flag is mandatory on Android 12 and
    // later.
    val pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_MUTABLE)
    val request = IntentSenderRequest.Builder(pendingIntent.intentSender).build()
    // The result is delivered to the callback that was registered with this launcher in
    // LoginScreen.
    launcher.launch(request)
}
