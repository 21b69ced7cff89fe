/*
 * Shows the signed-in user's predictions alongside a live balance, and draws each prediction as a
 * card that loads its own fixture and accepts a claim only once that match has ended.
 * EarningsScreen asks UserOnlineDataSourceViewModel to load predictions once and collects its
 * userPredictions flow. It also attaches a snapshot listener that writes into a saveable balance
 * state and is removed when the screen leaves composition. The list content receives the balance
 * and dialog state holders, and the withdrawal dialog is shown while showDialog is true.
 * PredictionCard starts FixtureLoadJob with three state holders it owns, derives an ended flag
 * from the fixture's short status, and hands the fixture and prediction to onClaim on a tap.
 */
package app.earnings

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import coil.compose.AsyncImage
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.ListenerRegistration
import com.norvino.sportvectru.R
import com.norvino.sportvectru.data.models.livescore.FixtureResponseItem
import com.norvino.sportvectru.data.models.predictions.FixturePrediction
import com.norvino.sportvectru.data.models.predictions.PredictionStatus
import app.di.ViewModelProviders
import app.theme.AppFonts
import app.theme.Dimens
import app.theme.ColorTokens
import app.ui.TextComponents
import app.inappreview.showBanner
import app.earnings.PreviewComposables
import org.ocpsoft.prettytime.PrettyTime

@Composable
fun EarningsScreen() {

    val UserOnlineDataSourceViewModel  = ViewModelProviders.UserOnlineDataSourceViewModel.current
    val AppViewModel = ViewModelProviders.AppViewModel.current

    // Delegating with "by" means each new list emitted by the flow recomposes the screen.
    val userPredictions by UserOnlineDataSourceViewModel.userPredictions.collectAsState()

    val context = LocalContext.current

    // Keyed on a constant, so predictions are requested once per entry into composition and not
    // again on recomposition.
    LaunchedEffect(true) {
        UserOnlineDataSourceViewModel.loadUserPredictions()
    }

    // rememberSaveable keeps the dialog flag and the last balance across configuration changes;
    // the factories give false and 0f until the listener first delivers.
    val showDialog = rememberSaveable(init = FalseStateFactory)
    val balance = rememberSaveable(init = ZeroFloatStateFactory)


    // Keeps the balance in sync with the "amount" field of the signed-in user's document
    DisposableEffect(true) {
        // Stays null when nobody is signed in or when attaching throws, and in that case onDispose
        // has nothing to remove.
        var registration: ListenerRegistration? = null
        // The user is read only once, when the effect starts; because the key is constant, signing
        // in later does not attach a listener while this screen stays composed.
        val user = FirebaseAuth.getInstance().currentUser
        if (user != null)
        {
        val uid = user.uid
            if (uid != null) {
            try {
                // Any exception from building the document reference or attaching the listener is
                // printed, and the screen keeps whatever balance it already holds.
                registration = app.remote.online.balanceDocument(uid).addSnapshotListener(AmountListener(balance))
            } catch (e : Exception){
                e.printStackTrace()
            }
            }
        }
        // Removing the registration stops snapshot callbacks from writing into balance after the
        // screen has left composition.
        onDispose { registration?.remove() }
    }



    // The 20dp bottom padding sits outside the Scaffold, while the list below uses the Scaffold's
    // own top and bottom insets so it is not covered by the title bar or the banner.
    Scaffold(
        modifier = Modifier.padding(bottom= 20.dp),
        topBar = {
            PreviewComposables.myEarningsTitle()
        },
        bottomBar = {
            showBanner(null, context)
        }
    ) { paddingValues ->


        LazyColumn(
            modifier = Modifier
                .padding(top = paddingValues.calculateTopPadding(), bottom = paddingValues.calculateBottomPadding())
                .fillMaxSize()
                .padding(Dimens.spacingSmall),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The list receives the state holders rather than their values, so its header can open
            // the dialog and see balance updates.
            PredictionListContent(userPredictions, balance, AppViewModel, showDialog, UserOnlineDataSourceViewModel)

        }

        // Dismissing by back press or an outside tap clears the flag, and WithdrawalOptionsContent
        // receives the same holder.
        if (showDialog.value) {
            Dialog(onDismissRequest = {
                showDialog.value = false
            }) {
                WithdrawalOptionsContent(AppViewModel, showDialog)
            }
        }

    }
}

@Composable
fun PredictionCard(
    fixturePrediction: FixturePrediction,
    isLoading: Boolean = false,
    onClaim: (FixtureResponseItem, FixturePrediction) -> Unit

) {

    val FixtureViewModel = ViewModelProviders.FixtureViewModel.current

    // Starts as null and is filled through the holder passed to FixtureLoadJob; the claim check
    // below depends on it.
    val fixture = remember { mutableStateOf<FixtureResponseItem?>(null)  }
    // Recomputed only when fixturePrediction changes. With provider 0, index 0 gives "Match Winner
    // - Home" and 1 gives "Draw". A null index also counts as 0, and any other index, such as 2,
    // gives "Away". Any other provider gives a score, for example home 2 and away null gives
    // "Correct Score: 2 - 0".
    val title =  remember(fixturePrediction)  {  when (fixturePrediction.provider) {
        0 -> {
            "Match Winner - " + when (fixturePrediction.index ?: 0) {
                0 -> "Home"
                1 -> "Draw"
                else -> "Away"
            }
        }

        else -> {
            "Correct Score: ${fixturePrediction.home ?: 0} - ${fixturePrediction.away ?: 0}"
        }
    } }

    // Starts as true so that every placeholder shimmers until the job reports back.
    val isFixtureLoading = remember { mutableStateOf(true) }
    val isFixtureLoadFailed = remember { mutableStateOf(false) }

    // Keyed on a constant, so this runs once per entry into composition and is not rerun if
    // fixturePrediction changes. FixtureLoadJob reports through the three states it is handed.
    LaunchedEffect(true) {
        FixtureLoadJob(false, FixtureViewModel, fixturePrediction,isFixtureLoading,isFixtureLoadFailed,fixture)
    }


    // Until the fixture is known it is treated as still in play
    val statusShort =  remember(fixture.value)  {  when (val matchStatusShort = fixture.value?.fixture?.status?.matchStatusShort) {
        null ->  "1H"

        else -> matchStatusShort
    } }

 // Only FT, AET and PEN, compared ignoring case, count as ended. For example "ft" gives true,
 // while "HT" or the "1H" fallback give false, which keeps the card at 40% opacity and makes taps
 // do nothing.
 val isFixtureEnded =  remember(statusShort) {  when {
            (statusShort.equals("FT", true)) -> true
            (statusShort.equals("AET", true)) -> true
            (statusShort.equals("PEN", true)) -> true
            else -> false
    } }

    val context = LocalContext.current



    Row(
        modifier = Modifier
            .padding(bottom = 10.dp)
            .alpha(if (isFixtureEnded) 1f else 0.4f)
            .clickable {
                // Both checks must pass before onClaim runs. The loaded fixture is passed along
                // with the prediction.
                if (isFixtureEnded && fixture.value != null) {
                    // The non-null assertion relies on the null check just above, made in the same
                    // click handler.
                    onClaim(fixture.value!!, fixturePrediction)
                }
            }
    ) {
        // On failure the message takes the place of the whole card content: icon, texts and status
        // column.
        if(isFixtureLoadFailed.value)
            TextComponents.drawBody("This prediction couldn't be loaded, check your network and try again")
        else {
         Row(
             modifier = Modifier.weight(1f),
         )
         {
             // Only WON and PENDING get their own colors; every other status falls through to the
             // lost color.
             val iconBackground = when {
                 fixturePrediction.getPredictionStatus() == PredictionStatus.WON -> ColorTokens.WON_COLOR
                 fixturePrediction.getPredictionStatus() == PredictionStatus.PENDING -> MaterialTheme.colorScheme.onSurface.copy(alpha = 0.2f)
                 else -> ColorTokens.LOST_COLOR
             }
             // Loads a drawable resource rather than a URL. The shimmer shows while the caller
             // passes isLoading or while the fixture is still loading, and the circle behind the
             // icon takes the status color.
             AsyncImage(
                 model = R.drawable.icon_prediction,
                 contentDescription = null,
                 modifier = Modifier
                     .width(50.dp)
                     .aspectRatio(1f)
                     .placeholder(
                         visible = isLoading || isFixtureLoading.value,
                         color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.1f),
                         shape = CircleShape,
                         highlight = PlaceholderHighlight.shimmer(MaterialTheme.colorScheme.primary.copy(alpha = 0.2f))
                     )
                     .background(iconBackground, CircleShape)
                     .padding(10.dp)
             )
             Spacer(Modifier.width(10.dp))
             Column {
                 // Falls back to an empty string while fixture is null; the placeholder covers it
                 // during loading.
                 TextComponents.drawTitle(
                     fixture.value?.league?.name ?: "",
                     modifier = Modifier.placeholder(
                         visible = isLoading || isFixtureLoading.value,
                         color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.1f),
                         shape = MaterialTheme.shapes.small,
                         highlight = PlaceholderHighlight.shimmer(MaterialTheme.colorScheme.primary.copy(alpha = 0.2f))
                     )
                 )
                 // Both team names are read from the same fixture value, so they appear together
                 // once it has loaded.
                 TextComponents.drawSubtitle(
                     "${fixture.value?.teams?.home?.name} vs ${fixture.value?.teams?.away?.name}",
                     modifier = Modifier
                         .padding(top = 2.dp)
                         .placeholder(
                             visible = isLoading || isFixtureLoading.value,
                             color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.1f),
                             shape = MaterialTheme.shapes.small,
                             highlight = PlaceholderHighlight.shimmer(MaterialTheme.colorScheme.primary.copy(alpha = 0.2f))
                         )
                 )
                 TextComponents.drawTitle(
                     title,
                     modifier = Modifier.placeholder(
                         visible = isLoading || isFixtureLoading.value,
                         color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.1f),
                         shape = MaterialTheme.shapes.small,
                         highlight = PlaceholderHighlight.shimmer(MaterialTheme.colorScheme.primary.copy(alpha = 0.2f))
                     )
                 )
             }
         }
         // The right-hand column stacks the status word, the points and a relative date.
         Column(horizontalAlignment = Alignment.CenterHorizontally) {
             val statusColor = when {
                 fixturePrediction.getPredictionStatus() == PredictionStatus.WON -> ColorTokens.WON_COLOR
                 fixturePrediction.getPredictionStatus() == PredictionStatus.PENDING -> MaterialTheme.colorScheme.onBackground.copy(alpha = 0.9f)
                 else -> ColorTokens.LOST_COLOR
             }
             // The label follows the same branching as the colors, so any status other than WON or
             // PENDING reads "LOST".
             TextComponents.drawCaption(
                 when {
                     fixturePrediction.getPredictionStatus() == PredictionStatus.WON -> "WON"
                     fixturePrediction.getPredictionStatus() == PredictionStatus.PENDING -> "PENDING"
                     else -> "LOST"
                 },
                 modifier = Modifier.placeholder(
                     visible = isLoading || isFixtureLoading.value,
                     color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.1f),
                     shape = MaterialTheme.shapes.small,
                     highlight = PlaceholderHighlight.shimmer(MaterialTheme.colorScheme.primary.copy(alpha = 0.2f))
                 ),
                 color = statusColor
             )


             val pointColor = when {
                 fixturePrediction.getPredictionStatus() == PredictionStatus.WON -> ColorTokens.WON_COLOR
                 fixturePrediction.getPredictionStatus() == PredictionStatus.PENDING -> MaterialTheme.colorScheme.onBackground.copy(alpha = 0.9f)
                 else -> ColorTokens.LOST_COLOR
             }
             // Points are shown with toString and no formatting, and are colored with the same
             // status rule.
             TextComponents.drawCaption(
                 fixturePrediction.point.toString(),
                 modifier = Modifier.placeholder(
                     visible = isLoading || isFixtureLoading.value,
                     color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.1f),
                     shape = MaterialTheme.shapes.small,
                     highlight = PlaceholderHighlight.shimmer(MaterialTheme.colorScheme.primary.copy(alpha = 0.2f))
                 ),
                 color = pointColor
             )
             // PrettyTime renders the prediction date relative to now, for example "3 days ago",
             // and a new formatter is created on each recomposition.
             TextComponents.drawTitle(
                 PrettyTime().format(fixturePrediction.date),
                 modifier = Modifier.placeholder(
                     visible = isLoading || isFixtureLoading.value,
                     color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.1f),
                     shape = MaterialTheme.shapes.small,
                     highlight = PlaceholderHighlight.shimmer(MaterialTheme.colorScheme.primary.copy(alpha = 0.2f))
                 ),
                 style = MaterialTheme.typography.bodySmall.copy(
                     color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.7f),
                     fontSize = 12.sp,
                     fontFamily = AppFonts.fontFamily
                 )
             )
         }
        }

    }


}
