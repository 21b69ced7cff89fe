/*
 * Holds two composables: a transactions screen and the card for one transaction. The screen asks
 * the user-data view model once for a fresh fetch and collects its transactionsState. It also
 * attaches an AmountListener to the signed-in user's balance document, so the balance state
 * follows Firestore until the screen leaves composition. The transactions state and the balance
 * both feed TransactionListContent inside a Scaffold, whose top bar and bottom banner come from
 * other helpers. The card shows a shimmer placeholder while isSelectable is true.
 */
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
import androidx.compose.runtime.DisposableEffect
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
import com.google.firebase.firestore.ListenerRegistration
import com.norvino.sportvectru.data.models.transactions.TransactionItem
import app.di.ViewModelProviders
import app.inappreview.showBanner
import app.theme.Dimens
import java.util.Locale

/**
 * Lists the user's transactions a page at a time, under the current balance.
 */
@Composable
fun Transactions() {
    val model = ViewModelProviders.UserOnlineDataSourceViewModel.current
    val vm = ViewModelProviders.AppViewModel.current
    // Collecting as state makes each new transactions state recompose the screen.
    val userPredictionsState = model.transactionsState.collectAsState().value
    val context = LocalContext.current

    // Because the key is constant, the refresh fetch runs only on first composition and not on
    // recompositions.
    LaunchedEffect(key1 = true){
        model.fetchTransactions(refresh = true)
    }

    // rememberSaveable keeps the last balance across configuration changes. The balance shows 0
    // until the first snapshot arrives.
    val amount = rememberSaveable {
        mutableStateOf(0f)
    }

    // Keeps the balance in sync with the signed-in user's document
    DisposableEffect(key1 = true){
        // With no signed-in user, no listener is attached and the balance keeps its saved value.
        val uid = FirebaseAuth.getInstance().currentUser?.uid
        var registration: ListenerRegistration? = null
        if (uid != null) {
            try {
                // If building or registering the listener throws, the exception is printed and
                // registration stays null, so disposal has nothing to remove.
                registration = app.remote.online.balanceDocument(uid).addSnapshotListener(AmountListener(amount))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Removing the registration on dispose stops snapshot updates from writing to the state
        // after the screen is gone.
        onDispose { registration?.remove() }
    }


    // The Scaffold's inner padding is applied to the list, so the list clears the top bar and the
    // bottom banner.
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
                // The header, the paged list, its placeholders and its Load more item; the
                // balance goes to the header.
                TransactionListContent(userPredictionsState, amount, model)
            }
        },
        topBar = {
            TransactionListSingletons.titleLambda()
        },
        bottomBar = {
            showBanner(null, context)
        }
    )

}

/**
 * Draws one transaction in a full-width elevated card. isSelectable controls whether the shimmer
 * placeholder covers it.
 */
@Composable
fun TransactionItemCard(
    transaction: TransactionItem,
    isSelectable: Boolean = false,
    onClick: () -> Unit = {}
) {

    // The placeholder colours come from the theme at low alpha: 0.1 for the base and 0.2 for the
    // shimmer highlight.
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
        // The card body is TransactionCardContent, drawn in the card's column.
        with(TransactionCardContent(transaction)) { Content() }
    }
}
