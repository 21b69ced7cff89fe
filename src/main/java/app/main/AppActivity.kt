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

import ah.x

import app.di.ViewModelProviders

import app.state.ViewState

import com.google.android.gms.internal.consent_sdk.zza

import com.norvino.sportvectru.data.models.responses.AuthenticationResponse

import com.norvino.sportvectru.dormain.presentation.viewmodel.AppViewModel

import ed.c_2

/**
 * Requests a consent status update, loading the form on success; failures are ignored.
 */
fun ComponentActivity.requestConsentInfo() {
    val builder = ed.d_2.a_2()
    builder.a = false
    val params = ed.d_2(builder)

    val consentInformation = zza.zza(this).zzb()
    consentInformation.requestConsentInfoUpdate(
        this,
        params,
        { loadConsentForm(consentInformation) },
        { }
    )
}

/**
 * Shows the form once loaded; load errors are dropped by the empty callback.
 */
fun ComponentActivity.loadConsentForm(consentInformation: c_2) =
    zza.zza(this).zzc().zzb(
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
    val authColor = q0.a1_2.a_5.current

    // Keyed on the login value, so the effect restarts only when that value changes.
    LaunchedEffect(loginState.value) {
        when (loginState.value) {
            is AuthenticationResponse.LoggedIn -> {
                color.value = authColor.f
                scaffoldState.snackbarHostState.showSnackbar(
                    "Successfully logged in",
                    null,
                    SnackbarDuration.Short
                )
                // showSnackbar suspends until the snackbar is dismissed, so the error is cleared
                // afterwards.
                appViewModel.reportError(null)
            }
            is AuthenticationResponse.Error -> {
                color.value = Color.d
                // Falls back to fixed text when the error carries no message.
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
    // Starts as ViewState.Initial until the flow emits.
    val loginState = appViewModel.authState.collectAsState(ViewState.Initial)

    // Until the state is Ready, the receiver is dropped and x() is returned instead.
    if (loginState.value !is ViewState.Ready) {
        x()
    } else {
        this
    }
}
