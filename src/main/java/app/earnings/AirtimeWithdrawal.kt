/*
 * Renders an airtime withdrawal form that shows the user's live balance and collects an amount, a
 * network and an 11-character phone number before submitting. The balance arrives through a
 * Firestore snapshot listener that writes into currentCredit. The three inputs live in remembered
 * states shared by the text fields, the warning check, the confirm button's enable rule, the
 * submit action and the result effect. Withdrawal progress flows back from the data source view
 * model as withdrawState. That state drives the button's loading flag, a blocking loading dialog
 * and a LaunchedEffect that reacts to each new state.
 */
package app.earnings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.google.firebase.auth.FirebaseAuth
import com.norvino.sportvectru.R
import app.dialog.LoadingDialog
import app.di.ViewModelProviders
import app.inappreview.showBanner
import app.ui.spacer.Spacer10
import app.theme.appFontFamily
import app.theme.spacingSmall
import app.theme.warningBackground
import app.ui.TextComponents.drawBody
import app.ui.TextComponents.drawTitle
import app.ui.password.AppTextField
import app.coroutines.WithdrawAirtimeState
import unnamed.primaryButton

@Composable
fun AirtimeWithdrawal() {

    val context = LocalContext.current
    // Saveable, so the last shown balance survives configuration changes; it stays 0 until the
    // first snapshot arrives, and for good if no user is signed in.
    val currentCredit = rememberSaveable { mutableStateOf(0F) }
    val dataSourceViewModel = ViewModelProviders.UserOnlineDataSourceViewModel.current
    val appViewModel = ViewModelProviders.AppViewModel.current
    // Collected with a default state so the first frames have a value before the view model's flow
    // emits.
    val withdrawState = dataSourceViewModel.withdrawAirtimeState.collectAsState(initial = WithdrawAirtimeState())
    // Starts as "0"; the warning check and the button rule parse it with toFloat on every
    // recomposition, so its text must stay numeric.
    val cashAmount = remember { mutableStateOf("0") }
    val network = remember { mutableStateOf("") }
    val phone = remember { mutableStateOf("") }
    // Keyed on a constant, so the listener is registered once when the screen enters composition
    // and removed in onDispose when it leaves. Without the removal, the listener would keep
    // writing into currentCredit after the screen is gone.
    DisposableEffect(key1 = true) {
        // No signed-in user yields a null registration, so nothing is listened to and nothing is
        // removed.
        val registration = FirebaseAuth.getInstance().currentUser?.uid?.let {
            // Keeps the shown balance in sync with the signed-in user's document
            val firestoreListener = BalanceFirestoreListener<Any>(currentCredit)
            app.remote.online.balanceDocument(it).addSnapshotListener(firestoreListener)
        }
        onDispose { registration?.remove() }
    }
    Scaffold(
        topBar = WithdrawComposables.airtimeTitleLambda,
        bottomBar = {
            showBanner(null, context = context)
        },
        modifier = Modifier
            .padding(bottom = 20.dp)
    ) { selectedPaddingValues ->
        Column(
            modifier = Modifier
                .padding(
                    top = selectedPaddingValues.calculateTopPadding(),
                    bottom = selectedPaddingValues.calculateBottomPadding()
                )
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(spacingSmall), verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Column(modifier = Modifier.fillMaxWidth()) {
                drawBody(text = "Current Balance")
                // Shows the raw Float after an N prefix, so a balance of 250 renders as N250.0.
                drawTitle(
                    "N${currentCredit.value}",
                    style = MaterialTheme.typography.titleLarge.copy(
                        color = MaterialTheme.colorScheme.onBackground,
                        fontFamily = appFontFamily
                    )
                )
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f, false) lets the icon yield width to the text beside it without being
                // stretched to fill its share.
                AsyncImage(
                    model = R.drawable.icon_withdraw,
                    contentDescription = null,
                    modifier = Modifier
                        .size(25.dp)
                        .weight(1f, false)
                )
                Spacer(modifier = Modifier.size(5.dp))
                drawBody(text = "Airtime withdrawal mode was selected, complete the details below:")
            }
            Spacer10()

            // A second spacer after the first widens the gap before the amount field beyond the
            // column's own spacing.
            Spacer10()
            // Dropdown open flag, handed to the trailing icon content together with the network
            // state.
            val expanded = remember { mutableStateOf(false) }
            // Change handlers are remembered against their state, so the same handler instance is
            // passed on each recomposition.
            AppTextField(
                value = cashAmount.value,
                onValueChange = remember(cashAmount) { AmountInputFilter(cashAmount) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
                singleLine = true, placeholder = "Enter Airtime amount"
            )
            Box {
                // Read-only, so the network cannot be typed in; its text comes from the network
                // state, which is handed to ExpandIconContent.
                AppTextField(value = network.value, onValueChange = IgnoreStringEvent, readOnly = true,
                    trailingIcon = {
                        ExpandIconContent(expanded = expanded, network)
                    }, placeholder = "Select network provider"
                )
            }
            AppTextField(value = phone.value, onValueChange =
            remember(phone) {
                TextChangeHandler(
                    phone
                )
            }, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Done),
                singleLine = true, placeholder = "Enter phone number (07000000000)"
            )
            Spacer10()
            // Warns when the entered amount exceeds the balance, e.g. balance 30.0 and amount
            // "50"; equal values show no warning.
            if (currentCredit.value < cashAmount.value.toFloat()) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(warningBackground, MaterialTheme.shapes.medium)
                        .padding(horizontal = spacingSmall, vertical = 5.dp)
                ) {
                    Icon(
                        imageVector = Icons.Default.Info,
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.onBackground
                    )
                    Spacer(modifier = Modifier.size(5.dp))
                    drawBody(
                        text = "You don't enough funds for this "
                    )
                }
            }
            // Enabled only when the phone has exactly 11 characters, a network is picked, and the
            // amount is at least 50 and within the balance. With a balance of 100.0, an amount of
            // "60" enables it, while "40" or "120" keeps it disabled. The submit action receives
            // the state holders themselves rather than their current strings.
            primaryButton(
                text = "Confirm Withdrawal",
                onClick = SubmitPaymentAction(
                    dataSourceViewModel,
                    network,
                    phone,
                    cashAmount
                ),
                enabled = phone.value.length == 11 && (currentCredit.value >= cashAmount.value.toFloat() && network.value.isNotEmpty() && cashAmount.value.toFloat() >= 50),
                isLoading = withdrawState.value.loading
            )

        }
        // Keyed on the state value, so the effect restarts, cancelling the previous run, whenever
        // the collected state changes. The effect built from the current inputs is invoked with
        // this coroutine scope.
        LaunchedEffect(key1 = withdrawState.value) {
            AirtimeWithdrawalEffect(withdrawState.value, context, appViewModel, cashAmount, network, phone)(this)
        }
        // The dismiss callback does nothing, so the dialog stays until the state stops loading.
        if (withdrawState.value.loading) {
            LoadingDialog(onDismiss = {})
        }
    }
}
