/*
 * Collects a data-plan withdrawal in remembered states and hands them to the view model. The plan
 * picker, WithdrawNetworkSelector, writes network, variation, amount and serviceId, and the phone
 * field writes phone. SendPaymentAction reads serviceId, phone, amount and variation when the
 * button is pressed. The view model's withdrawAirtimeState sets the button's loading flag, shows a
 * blocking LoadingDialog and starts DataWithdrawalEffect each time a new state arrives.
 */
package app.earnings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.coroutines.WithdrawAirtimeState
import app.di.ViewModelProviders
import app.dialog.LoadingDialog
import app.inappreview.showBanner
import app.theme.spacingSmall
import app.ui.TextComponents.drawBody
import app.ui.password.AppTextField
import com.google.gson.Gson
import com.norvino.sportvectru.data.models.withdraw.DataWIthdrawModel
import com.norvino.sportvectru.data.models.withdraw.airtelJson
import com.norvino.sportvectru.data.models.withdraw.etisalatJson
import com.norvino.sportvectru.data.models.withdraw.gloJson
import com.norvino.sportvectru.data.models.withdraw.mtnJson
import unnamed.primaryButton

/**
 * Data withdrawal: a network, then one of its plans, then an 11-digit phone number. The plan's
 * price is debited from the balance.
 */
@Composable
fun DataWithdrawal() {
    val context = LocalContext.current
    val dataSourceViewModel = ViewModelProviders.UserOnlineDataSourceViewModel.current
    val appViewModel = ViewModelProviders.AppViewModel.current
    // Until the flow first emits, the state holds a default WithdrawAirtimeState().
    val withdrawState = dataSourceViewModel.withdrawAirtimeState.collectAsState(initial = WithdrawAirtimeState())
    // The plans of each network, read once from the bundled JSON.
    val models = remember {
        // The order matters: models[0] to models[3] go to the plan selector below in this same
        // order (mtn, airtel, glo, etisalat). Because remember has no key, the JSON is parsed when
        // the screen enters composition and not again on recompositions.
        listOf(mtnJson, airtelJson, gloJson, etisalatJson).map { Gson().fromJson(it, DataWIthdrawModel::class.java) }
    }
    val network = remember { mutableStateOf("") }
    val variation = remember { mutableStateOf("") }
    // The chosen plan's price, kept as a Float. It stays 0 until a plan is picked.
    val amount = remember { mutableStateOf(0f) }
    val serviceId = remember { mutableStateOf("") }
    val phone = remember { mutableStateOf("") }
    val networkExpanded = remember { mutableStateOf(false) }
    val planExpanded = remember { mutableStateOf(false) }
    Scaffold(
        topBar = TransactionComposables.dataWithdrawalTitle,
        bottomBar = {
            showBanner(null, context = context)
        },
        modifier = Modifier.padding(bottom = 20.dp)
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(top = paddingValues.calculateTopPadding(), bottom = paddingValues.calculateBottomPadding())
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(spacingSmall), verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            drawBody(text = "Data withdrawal mode was selected, complete the details below:")
            // The field is read-only and its change handler ignores input, so the network can only
            // be set through the trailing arrow's menu.
            AppTextField(value = network.value, onValueChange = IgnoreStringEvent, readOnly = true,
                trailingIcon = { ExpandArrowContent(networkExpanded, network) }, placeholder = "Select network provider"
            )
            // The plan's name is found by searching the plans of all four networks for the chosen
            // variation code. When no plan matches that code, the field shows empty text.
            AppTextField(value = models.flatMap { it.content.varations }.find { it.variationCode == variation.value }?.name ?: "",
                onValueChange = IgnoreStringEvent, readOnly = true,
                trailingIcon = {
                    WithdrawNetworkSelector(planExpanded, network, variation, amount, serviceId, models[0], models[1], models[2], models[3])
                }, placeholder = "Select data plan"
            )
            // Keying remember on phone keeps one handler instance across recompositions.
            AppTextField(value = phone.value, onValueChange = remember(phone) { TextChangeHandler(phone) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Done),
                singleLine = true, placeholder = "Enter phone number (07000000000)"
            )
            // The button is enabled only when the number has exactly 11 characters and a plan is
            // picked. For example, 07012345678 passes, while 10 or 12 characters keep the button
            // off. The length is the only check made on the number here.
            primaryButton(
                text = "Confirm Withdrawal",
                onClick = SendPaymentAction(dataSourceViewModel, serviceId, phone, amount, variation),
                enabled = phone.value.length == 11 && variation.value.isNotEmpty(),
                isLoading = withdrawState.value.loading
            )
        }
        // Keyed on the state value, so a new state cancels the running effect and launches
        // DataWithdrawalEffect again with that state.
        LaunchedEffect(key1 = withdrawState.value) {
            DataWithdrawalEffect(withdrawState.value, context, appViewModel, variation, network, phone)
        }
        if (withdrawState.value.loading) {
            // The empty onDismiss keeps the dialog up until the state reports that loading has
            // ended.
            LoadingDialog(onDismiss = {})
        }
    }
}
