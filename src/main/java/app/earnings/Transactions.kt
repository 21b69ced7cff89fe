package app.earnings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer
import com.google.firebase.auth.FirebaseAuth
import com.norvino.sportvectru.data.models.transactions.TransactionItem
import app.di.ViewModelProviders
import app.inappreview.BannerAds
import app.colorspace.Color2
import app.theme.Dimens
import java.util.Locale

/**
 * Lists the user's balance logs, showing a spinner until the app settings have loaded.
 */
@Composable
fun Transactions() {
    val model = ViewModelProviders.UserOnlineDataSourceViewModel.current
    val vm = ViewModelProviders.AppViewModel.current
    val userPredictionsState = model.appSettings.collectAsState().value
    val context = LocalContext.current

    // key1 = true runs this once when the screen enters composition, not on each recomposition.
    LaunchedEffect(key1 = true){
        model.loadAppSettings()
    }

    // rememberSaveable keeps the value across configuration changes; it stays 0 until the listener
    // first delivers.
    val amount = rememberSaveable {
        mutableStateOf(0f)
    }

    // Keeps the balance in sync with the signed-in user's document
    LaunchedEffect(key1 = true){
        // Without a signed-in user no listener is attached and the amount stays 0.
        val uid = FirebaseAuth.getInstance().currentUser?.uid
        if (uid != null) {
            try {
                // Any exception here is only printed, so the rest of the screen still renders.
                app.remote.online.balanceDocument(uid).addSnapshotListener(AmountListener(amount))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    Scaffold(
        modifier = Modifier.padding(bottom = 20.dp),
        content = {
            LazyColumn(
                modifier = Modifier
                    .padding(
                        top = it.calculateTopPadding(),
                        bottom = it.calculateBottomPadding()
                    )
                    .fillMaxSize()
                    .padding(Dimens.screenPadding),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Null here means the settings have not arrived yet; that case shows the spinner.
                val transactions = userPredictionsState.run {
                    this?.let { userAppSettings ->
                        userAppSettings.balance_logs
                    }
                }

                if (transactions == null) {
                    item {
                        CircularProgressIndicator(
                            modifier = Modifier
                                .padding(top = 100.dp)
                        )
                    }
                } else if (transactions.isEmpty()) {
                    // A loaded but empty list means the user has no logs, not that loading is
                    // still in progress.
                    item {
                        Text(
                            text = "No Transactions Yet",
                            modifier = Modifier
                                .padding(top = 100.dp),
                            textAlign = TextAlign.Center,
                            fontSize = 16.sp,
                            color = Color2.SecondaryTextColor

                        )
                    }
                } else {
                    // The header appears only when there is at least one log.
                    item {
                        Text(text = "Transactions", fontSize = 18.sp, fontWeight = FontWeight.Black,
                            color = Color2.textColor, modifier = Modifier.padding(start = 15.dp, bottom = 10.dp))
                    }

                    items(transactions.size) { index ->
                        val data = transactions[index]
                        TransactionItemCard(transaction = data) {

                        }
                    }
                }
            }
        },
        topBar = {
            TransactionsTitle()
        },
        bottomBar = {
            BannerAds(null, context)
        }
    )

}

/**
 * When isSelectable is true, a shimmering placeholder is drawn over the card.
 */
@Composable
fun TransactionItemCard(
    transaction: TransactionItem,
    isSelectable: Boolean = false,
    onClick: () -> Unit = {}
) {

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .placeholder(
                visible = isSelectable,
                color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.1f),
                highlight = PlaceholderHighlight.shimmer(
                    highlightColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.2f)
                )
            ),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(3.dp, 3.dp, 3.dp, 3.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // This is the only weighted child, so it takes all width left after the amount text,
            // whatever the 0.3 value.
            Column(
                modifier = Modifier
                    .weight(0.3f)
                    .padding(0.dp, 3.dp, 0.dp, 3.dp),
            ) {
                // isUtc=true has time read as UTC before it is shown with a 12-hour clock and
                // AM/PM.
                Text(
                    text = Util.toLocalTimezone(transaction.time, isUtc=true, "dd/MM/yyyy @ hh:mm a"),
                    fontWeight = FontWeight.Medium,
                    fontSize = Dimens.smallTextSize(),
                    color = Color.Red)


                // uppercase binds to the type suffix only, e.g. id "ab1" with type "credit" shows
                // "ab1 (CREDIT)".
                Text(
                    maxLines = 2,
                    text =
                        transaction.transactionId

                        + " (${transaction.type})". uppercase(Locale.getDefault()),
                    fontWeight = FontWeight.Normal,
                    fontSize = 13.sp,
                    color = Color2.textColor
                )

            }

            // Only the exact lowercase type "credit" shows green; any other value, including
            // "Credit", shows red.
            Text(
                text = "₦${transaction.amount}",
                modifier = Modifier
                    .padding(10.dp, 3.dp, 0.dp, 3.dp),
                fontWeight = FontWeight.SemiBold,
                fontSize = Dimens.smallTextSize(),
                color = if (transaction.type == "credit") Color.Green else Color.Red
            )

        }
    }
}
