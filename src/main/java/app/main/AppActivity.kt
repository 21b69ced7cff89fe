/*
 * Drives consent and login feedback for an activity. requestConsentInfo asks the User Messaging
 * Platform for fresh consent information, and on success loadConsentForm loads a form and shows it
 * with a ConsentFormCallback. loginSnackBar shows a snackbar and sets a color whenever the login
 * state changes. composedLoginModifier hides content until the auth state is Ready.
 */
package app.main

import androidx.activity.ComponentActivity

import androidx.compose.material.ScaffoldState

import androidx.compose.material.SnackbarDuration

import androidx.compose.runtime.Composable

import androidx.compose.runtime.LaunchedEffect

import androidx.compose.runtime.MutableState

import androidx.compose.runtime.State

import androidx.compose.runtime.collectAsState

import androidx.compose.ui.Modifier

import androidx.compose.ui.composed

import androidx.compose.ui.graphics.Color

import androidx.compose.material3.MaterialTheme

import androidx.compose.ui.draw.alpha

import app.di.ViewModelProviders

import app.state.ViewState

import com.google.android.ump.ConsentInformation

import com.google.android.ump.ConsentRequestParameters

import com.google.android.ump.UserMessagingPlatform

import com.norvino.sportvectru.data.models.responses.AuthenticationResponse

import com.norvino.sportvectru.dormain.presentation.viewmodel.AppViewModel


fun ComponentActivity.requestConsentInfo() {
    val builder = ConsentRequestParameters.Builder()
    // Declares the user not under the age of consent for this request.
    builder.setTagForUnderAgeOfConsent(false)
    val params = builder.build()

    val consentInformation = UserMessagingPlatform.getConsentInformation(this)
    // Only the success callback loads the form; the failure callback does nothing, so a failed
    // update shows no form.
    consentInformation.requestConsentInfoUpdate(
        this,
        params,
        { loadConsentForm(consentInformation) },
        { }
    )
}

/**
 * The form is shown as soon as it loads, and its dismiss callback can call this again, so it
 * reappears while consent stays REQUIRED.
 */
fun ComponentActivity.loadConsentForm(consentInformation: ConsentInformation) =
    UserMessagingPlatform.loadConsentForm(this,
        { consentForm -> consentForm.show(this, ConsentFormCallback(this, consentInformation)) },
        { }
    )

@Composable
fun loginSnackBar(
    loginState: State<AuthenticationResponse?>,
    color: MutableState<Color>,
    scaffoldState: ScaffoldState,
    appViewModel: AppViewModel
) {
    val authColor = MaterialTheme.colorScheme

    // Keyed on the state value, so each change cancels the running block and restarts it;
    // showSnackbar suspends until the snackbar is gone, so reportError(null) runs only if the
    // state is unchanged meanwhile.
    LaunchedEffect(loginState.value) {
        when (loginState.value) {
            is AuthenticationResponse.LoggedIn -> {
                color.value = authColor.secondary
                scaffoldState.snackbarHostState.showSnackbar(
                    "Successfully logged in",
                    null,
                    SnackbarDuration.Short
                )
                appViewModel.reportError(null)
            }
            is AuthenticationResponse.Error -> {
                color.value = Color.Red
                val errorMessage =
                    loginState.value?.message ?: "Error logging in"
                scaffoldState.snackbarHostState.showSnackbar(errorMessage, null, SnackbarDuration.Short)
            }
            else -> {}
        }
    }
}

fun Modifier.composedLoginModifier() = composed {
    val appViewModel = ViewModelProviders.AppViewModel.current
    val loginState = appViewModel.authState.collectAsState(ViewState.Initial)

    // Any state but Ready, Initial included, leaves the content laid out yet fully transparent;
    // Ready adds nothing.
    if (loginState.value != ViewState.Ready) {
        Modifier.alpha(0f)
    } else {
        this
    }
}

/** The form WebPage calls: [modifier] hidden until the state is Ready. */
@JvmName("composedLoginModifierOf")
fun composedLoginModifier(modifier: Modifier) = modifier.composedLoginModifier()
