/*
 * Renders the sign-up form and forwards every action to the shared app view model. The typed
 * values and per-field error states live in remembered Compose state. The Register button hands
 * these values to signUp, which writes errors back through callbacks that the fields show as
 * helper text. A terms checkbox must be ticked before Register is enabled. Google sign-in goes
 * through an activity-result launcher whose callback hands the returned intent to the view model,
 * while Facebook sign-in and the login link call the view model directly.
 */
package app.register

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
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
import app.theme.Dimens
import app.ui.textfield.InputTextField
import unnamed.iconActionButton
import app.ui.components.LabeledText
import app.ui.textfield.PasswordTextField
import unnamed.primaryButton
import app.ui.modifiers.screenStyle
import app.ui.TermsAndPrivacyText
import app.ui.ClickableFirstText
import kotlinx.coroutines.launch

/**
 * Stateless from the caller's side: it takes no parameters and reads the view model and auth
 * dependencies from composition locals.
 */
@Composable
fun RegisterScreen() {
    // Remembered so the scroll position survives recomposition; the content Column's
    // verticalScroll modifier uses it.
    val scrollState = rememberScrollState()
    val typography = MaterialTheme.typography
    val colors = MaterialTheme.colorScheme
    val viewModel = ViewModelProviders.AppViewModel.current
    // remember keeps these values across recompositions only, so they reset when the composable
    // leaves the composition or the activity is recreated.
    var emailAddress by remember { mutableStateOf("") }
    var username by remember { mutableStateOf("") }
    var password by remember { mutableStateOf("") }
    // Error states start as SvtResponse.Success(), which shows no error. Only the Error variant
    // sets isError and supplies a helper message.
    var emailErrorMessage by remember { mutableStateOf<SvtResponse>(SvtResponse.Success()) }
    var usernameErrorMessage by remember { mutableStateOf<SvtResponse>(SvtResponse.Success()) }
    var confirmPassword by remember { mutableStateOf("") }
    // Although named for the password, this error is shown only under the confirm-password field;
    // the first password field has no error display.
    var passwordErrorMessage by remember { mutableStateOf<SvtResponse>(SvtResponse.Success()) }
    // Holds whether the terms checkbox is ticked, and is the only thing that enables the Register
    // button.
    var flag by remember { mutableStateOf(false) }
    // Resolved here because stringResource is composable and cannot be called from the launcher
    // callback or the onClick lambdas that use it.
    val unknownErrorMessage = stringResource(R.string.unknown_error_occur)
    val mContext = LocalContext.current
    // Holder whose googleSignInClient property supplies the sign-in intent launched by the Google
    // button.
    val googleSignInClient = ViewModelProviders.AuthDependencies.current
    val invalidEmailMessage = stringResource(R.string.invalid_email)

    // Registered with the composition so the result is delivered to this callback after the Google
    // sign-in activity finishes.
    val mGoogleResultLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data: Intent? = result.data
            // A RESULT_OK with no intent does nothing: no login call and no error report.
            if (data != null) {
                // Launched on viewModelScope, so the login call is tied to the view model's
                // lifetime rather than to this composition.
                viewModel.viewModelScope.launch {
                    viewModel.loginWithGoogle(data)
                }

            }
        } else {
            // Every non-OK result code, including the user backing out, is reported with the same
            // generic unknown-error message.
            viewModel.reportError(AuthenticationResponse.Error(unknownErrorMessage))
        }
    }

    // The bottom bar keeps the login link outside the scrolling content. The content column
    // applies the Scaffold's top and bottom padding so nothing is hidden behind the bar.
    Scaffold(
        modifier = Modifier.fillMaxSize().screenStyle(),
        topBar = {},
        bottomBar = {
            //login now
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colors.background)
                    .padding(Dimens.defaultPadding),
                horizontalArrangement = Arrangement.Center
            ) {
                // Only the "login now" part is clickable, and it navigates to the login screen
                // through the view model.
                ClickableFirstText(
                    firstString = stringResource(R.string.already_have_an_account),
                    firstClickable = stringResource(R.string.login_now),
                    onClick = { viewModel.navigateToLogin() }
                )
            }
        }
    ) { paddingValues ->

        Column(
            modifier = Modifier
                .padding(top = paddingValues.calculateTopPadding(), bottom = paddingValues.calculateBottomPadding())
                .fillMaxWidth()
                .padding(Dimens.spacingSmall)
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.spacedBy(30.dp)
        ) {
            // Limited to 80% of the width so the heading wraps before reaching the right edge.
            Text(
                text = stringResource(R.string.hello_register_to_get_started),
                modifier = Modifier.fillMaxWidth(.8f),
                style = typography.titleLarge.copy(color = colors.onBackground)
            )

            //board with fields
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {

                // Delegated state properties cannot be smart-cast, so the explicit cast is needed.
                // A Success state gives an empty helper text.
                val usernameError =
                    if (usernameErrorMessage is SvtResponse.Error) (usernameErrorMessage as SvtResponse.Error).message else ""
                InputTextField(
                    text = username,
                    onTextChange = { new -> username = new },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                    singleLine = true,
                    suggestText = stringResource(id = R.string.username),
                    isError = usernameErrorMessage is SvtResponse.Error,
                    helperText = usernameError
                )
                // Same pattern as the username field: the message is extracted only when the state
                // is an Error.
                val emailError =
                    if (emailErrorMessage is SvtResponse.Error) (emailErrorMessage as SvtResponse.Error).message else ""
                InputTextField(
                    text = emailAddress,
                    onTextChange = { new -> emailAddress = new },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                    singleLine = true,
                    suggestText = stringResource(id = R.string.email),
                    isError = emailErrorMessage is SvtResponse.Error,
                    helperText = emailError
                )
                // No isError or helperText is passed here, so password problems reported by signUp
                // appear only on the confirm field below.
                PasswordTextField(
                    text = password,
                    onTextChange = { new -> password = new },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                    suggestText = stringResource(id = R.string.password),
                    initiallyVisible = false
                )
                // Feeds the confirm field from the error state that signUp sets through
                // onConfirmPasswordError.
                val confirmError =
                    if (passwordErrorMessage is SvtResponse.Error) (passwordErrorMessage as SvtResponse.Error).message else ""
                PasswordTextField(
                    text = confirmPassword,
                    onTextChange = { new -> confirmPassword = new },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                    isError = passwordErrorMessage is SvtResponse.Error,
                    suggestText = stringResource(id = R.string.confirmPassword),
                    initiallyVisible = false,
                    helperText = confirmError
                )

                // terms must be accepted before registering
                Row(
                    modifier = Modifier.offset(x = (-10).dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Toggling writes straight into flag, which recomposes the Register button
                    // with the new enabled value.
                    Checkbox(
                        checked = flag,
                        onCheckedChange = { checked -> flag = checked },
                        colors = CheckboxDefaults.colors(
                            checkedColor = colors.primary,
                            uncheckedColor = colors.onBackground,
                            checkmarkColor = colors.onPrimary
                        )
                    )
                    // The two callbacks open the terms and the privacy policy respectively.
                    TermsAndPrivacyText(
                        onClick = { viewModel.openTerms() },
                        onClick2 = { viewModel.openPrivacyPolicy() }
                    )
                }

            }

            // Validation happens in the view model. The screen passes the raw inputs plus the
            // pre-resolved invalid-email text, and each callback stores the returned SvtResponse
            // in the matching state, which recomposes that field.
            primaryButton(
                text = stringResource(id = R.string.register),
                onClick = {
                    viewModel.signUp(
                        username = username,
                        email = emailAddress,
                        password = password,
                        confirmPassword = confirmPassword,
                        invalidEmailMessage = invalidEmailMessage,
                        onUsernameError = { error -> usernameErrorMessage = error },
                        onEmailError = { error -> emailErrorMessage = error },
                        onConfirmPasswordError = { error -> passwordErrorMessage = error }
                    )
                },
                enabled = flag
            )

            // Alternative sign-in providers shown under a divider label.
            Column {
                LabeledText(text = stringResource(id = R.string.or_register_with))

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center
                ) {
                    // The Facebook flow receives the Android context directly instead of going
                    // through an activity-result launcher.
                    iconActionButton(iconRes = R.drawable.icon_facebook,
                        onClick = { viewModel.signInWithFacebook(mContext) }
                    )
                    Spacer(Modifier.width(10.dp))
                    // The sign-in client's intent goes through the launcher so the Google result
                    // comes back to the callback defined above.
                    iconActionButton(
                        iconRes = R.drawable.icon_google,
                        onClick = {
                            mGoogleResultLauncher.launch(googleSignInClient.googleSignInClient.signInIntent)
                        }
                    )
                }
            }
            // Leaves extra space below the provider buttons at the end of the scrollable content.
            Spacer(Modifier.height(10.dp))
        }

    }


}
