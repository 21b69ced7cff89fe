/*
 * A Compose screen that shows the result of one match prediction and lets the user claim its
 * points. It reads a fixture and prediction pair from the view model's fixtureResult state and
 * works out locally whether the final score satisfies the prediction. It then draws a status icon,
 * the points, a result message, a claim button, the fixture card and the prediction itself. The
 * claim button runs ClaimPredictionAction with the fixture and view model, and a LaunchedEffect
 * watches redeemState. When a redeem succeeds or fails, the effect clears loading and shows an
 * interstitial, then updates the status and queues a dialog or snackbar from its callback.
 */
package app.earnings

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import app.di.ViewModelProviders
import app.inappreview.showInterstitial
import app.livescore.fixtures.FixtureCard
import app.livescore.ui.SelectableChip
import app.theme.AppFonts
import app.theme.ColorTokens
import app.theme.Dimens
import app.ui.TextComponents
import app.ui.action.DialogAction
import app.ui.action.NavigationAction
import app.ui.password.AppTextField
import app.ui.spacer.SmallSpacer
import app.ui.spacer.Spacer20
import com.norvino.sportvectru.R
import com.norvino.sportvectru.data.models.predictions.PredictionStatus
import unnamed.primaryButton

@Composable
fun ClaimPrediction(){
    val userOnlineDataSourceViewModel = ViewModelProviders.UserOnlineDataSourceViewModel.current
    val appViewModel = ViewModelProviders.AppViewModel.current

    // The pair's first element is the fixture and its second is the prediction; a null pair makes
    // both values below null.
    val fixturePrediction = userOnlineDataSourceViewModel.fixtureResult.collectAsState().value
    // Keyed on the pair, so the fixture is re-extracted only when a new pair is emitted.
    val fixtureResponseItem = remember(fixturePrediction) { fixturePrediction?.first }
    val prediction = remember(fixturePrediction) { fixturePrediction?.second }
    val context = LocalContext.current

    // The initial value is null until redeemState emits, so neither branch of the redeem effect
    // below runs before the first real state.
    val redeemPredictionState =
        userOnlineDataSourceViewModel.redeemState.collectAsState(initial = null).value

    // Whether the final score matches the prediction
    val isWin = remember(fixtureResponseItem, prediction) {
        // Missing goal data counts as 0, so an unscored fixture compares as 0-0; for example, a
        // provider 0 prediction with index 1 then evaluates as a win.
        val awayGoal = fixtureResponseItem?.goals?.away?.toInt() ?: 0
        val homeGoal = fixtureResponseItem?.goals?.home?.toInt() ?: 0

        var win = false
        // For provider 0 the index selects an outcome: 0 is a home win, 1 a draw and 2 an away
        // win. Any other index is false. For example, a home score of 2 and an away score of 1
        // with index 0 gives true.
        if (prediction?.provider == 0) {
            win = when (prediction.index) {
                0 -> homeGoal > awayGoal
                1 -> awayGoal == homeGoal
                2 -> awayGoal > homeGoal
                else -> false
            }
        } else if (prediction?.provider == 1) {
            // For provider 1 both exact scores must match, so a predicted 2-0 wins on 2-0 but
            // loses on 2-1. Any other provider, or a null prediction, leaves win false.
            win = homeGoal == prediction.home && awayGoal == prediction.away
        }
        win
    }

    // Keyed only on the redeem state, so the effect restarts for each new state object. Success is
    // checked before error, and it reads the isWin value captured when it launched.
    LaunchedEffect(key1 = redeemPredictionState) {
        if (redeemPredictionState?.success == true) {
            userOnlineDataSourceViewModel.setLoading(false)

            // The status update and the message are passed as the callback to showInterstitial,
            // not run directly here. The second argument is true on this path and false on the
            // error path.
            showInterstitial(context, true) {

                if (isWin) {
                    // A win sets the status to WON and queues a success dialog through
                    // setPendingAction; a loss sets LOST and sends a snackbar through processEvent
                    // instead.
                    userOnlineDataSourceViewModel.updateStatus(PredictionStatus.WON)
                    appViewModel.setPendingAction(
                        DialogAction.ShowSuccessDialog(
                            message = "Your points was successfully redeemed to your wallet",
                            title = "Redeemed"
                        )
                    )
                } else {
                    userOnlineDataSourceViewModel.updateStatus(PredictionStatus.LOST)
                    appViewModel.processEvent(
                        NavigationAction.ShowSnackbar(
                            "Unfortunately, you lost this prediction, please try again!!",
                            ColorTokens.colorSurfaceVariant
                        )
                    )
                }
            }
        } else if (redeemPredictionState?.error == true) {
            // The error path also clears loading, but it leaves the prediction status untouched
            // and only queues an error dialog carrying the state's message.
            userOnlineDataSourceViewModel.setLoading(false)

            showInterstitial(context, false) {
                appViewModel.setPendingAction(
                    DialogAction.ShowErrorDialog(message = redeemPredictionState.errorMessage)
                )
            }
        }
    }

    // Box stacks its children in order, so the promo image is drawn behind the Scaffold. The
    // content scrolls inside the Scaffold, which needs a bounded height.
    Box(
        modifier = Modifier
            .fillMaxSize(),
    ) {
        // The promo background shows for a stored WON status and also for a still-pending
        // prediction that isWin judges correct. Being the first child of the Box, it sits behind
        // the Scaffold.
        if (prediction?.getPredictionStatus() == PredictionStatus.WON || isWin) {
            Image(
                painter = painterResource(id = R.drawable.promo_bg),
                contentDescription = "promo bg",
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.TopCenter)
                    .height(250.dp),
                contentScale = ContentScale.Crop,
            )
        }

        Scaffold(
            modifier = Modifier.padding(bottom = 20.dp),
            topBar = ClaimPredictionHolder.claimPredictionLambda,
        ) {
            // Only the Scaffold's top inner padding is applied here; the bottom gap comes from the
            // Scaffold's own 20dp bottom padding.
            Column(
                modifier = Modifier
                    .padding(top = it.calculateTopPadding())
                    .verticalScroll(rememberScrollState())
                    .padding(Dimens.spacingSmall),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Icon background reflects the prediction status
                val statusColor = when {

                    // A null prediction, or any status other than WON or PENDING, falls through to
                    // colorSurfaceVariant.
                    prediction?.getPredictionStatus() == PredictionStatus.WON -> ColorTokens.colorSurface


                    prediction?.getPredictionStatus() == PredictionStatus.PENDING -> MaterialTheme.colorScheme.onSurface.copy(
                        alpha = 0.2f
                    )

                    else -> ColorTokens.colorSurfaceVariant
                }

                // A width of 30% with a 1:1 aspect ratio makes a square. The circle background is
                // applied before the padding, so the icon sits 15dp inside the coloured circle.
                AsyncImage(
                    model = R.drawable.icon_prediction,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth(0.3f)
                        .aspectRatio(1f)
                        .background(statusColor, CircleShape)
                        .padding(15.dp),
                    contentScale = ContentScale.FillWidth,
                )

                SmallSpacer()

                // Prediction Points
                TextComponents.drawBody(
                    prediction?.point?.toString() ?: "",
                    style = MaterialTheme.typography.titleLarge.copy(
                        color = MaterialTheme.colorScheme.onBackground,
                        fontFamily = AppFonts.fontFamily
                    ),
                )

                // Prediction Result
                if ((isWin && prediction?.getPredictionStatus() == PredictionStatus.PENDING)
                    || prediction?.getPredictionStatus() == PredictionStatus.WON
                ) {
                    // Shown for a pending win or a stored WON. Every other case, including a null
                    // prediction, takes the else branch.
                    TextComponents.drawSubtitle("Congratulations, you prediction was correct")
                } else {
                    // Keyed on a constant, this effect runs once while the else branch stays in
                    // composition and again only if the branch leaves and re-enters. It may pass
                    // null prediction or fixture values.
                    LaunchedEffect(key1 = true) {
                        userOnlineDataSourceViewModel.checkPredictionResult(prediction, fixtureResponseItem)
                    }
                    TextComponents.drawSubtitle( "Sorry!!, you prediction was incorrect, don't give up, keep trying")
                }

                Spacer20()

                // The button is enabled only for a prediction that isWin judges correct and whose
                // status is still PENDING. Its spinner follows the redeem state's loading flag,
                // which is false while that state is null.
                primaryButton(
                    text = "Claim to Wallet",
                    enabled = (isWin &&
                            prediction?.getPredictionStatus() == PredictionStatus.PENDING),
                    isLoading = redeemPredictionState?.loading ?: false,
                    onClick = ClaimPredictionAction(
                        fixtureItem = fixtureResponseItem,
                        viewModel = userOnlineDataSourceViewModel
                    )
                )

                Spacer20()
                Spacer20()

                TextComponents.drawTitle(
                    "FIXTURE RESULT",
                    modifier = Modifier.fillMaxWidth()
                )


                Spacer(
                    modifier = Modifier.height(5.dp)
                )

                // Fixture Result
                if (fixtureResponseItem != null) {
                    FixtureCard(fixtureResponseItem, false)
                }

                Spacer20()
                Spacer20()

                TextComponents.drawTitle(
                    "PREDICTION",
                    modifier = Modifier.fillMaxWidth()
                )


                Spacer(
                    modifier = Modifier.height(5.dp)
                )

                // Provider 0 gets the three outcome chips; every other case, including provider 1
                // and a null prediction, gets the score text field.
                if (prediction?.provider == 0) {
                    // The odds string is split on single spaces, so "1.5 3.2 4.0" gives one value
                    // per chip and missing entries show as empty text. The remember has no key, so
                    // the split is computed once while this branch stays composed.
                    val oddSplit = remember { prediction.odds?.split(" ") ?: listOf() }
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(MaterialTheme.colorScheme.surface, MaterialTheme.shapes.medium)
                            .clip(MaterialTheme.shapes.medium)
                            .padding(Dimens.spacingSmall),
                    ) {
                        Column(
                            modifier = Modifier.weight(1f),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            TextComponents.drawSubtitle("(H)")
                            // The chips are display only, since onSelect does nothing. A null
                            // index falls back to 0, which highlights the home chip.
                            SelectableChip(
                                value = oddSplit.getOrElse(0) { "" },
                                backgroundColor = MaterialTheme.colorScheme.primary,
                                selectedIndex = prediction.index ?: 0,
                                index = 0,
                                onSelect = {},
                            )
                        }
                        Column(
                            modifier = Modifier.weight(1f),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            TextComponents.drawSubtitle("(D)")
                            SelectableChip(
                                value = oddSplit.getOrElse(1) { "" },
                                backgroundColor = ColorTokens.drawColor,
                                selectedIndex = prediction.index ?: 0,
                                index = 1,
                                onSelect = {},
                            )
                        }
                        Column(
                            modifier = Modifier.weight(1f),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            TextComponents.drawSubtitle("(A)")
                            SelectableChip(
                                value = oddSplit.getOrElse(2) { "" },
                                backgroundColor = ColorTokens.awayColor,
                                selectedIndex = prediction.index ?: 0,
                                index = 2,
                                onSelect = {}
                            )
                        }
                    }
                } else {
                    // The field is read-only with a no-op change handler, and it shows the
                    // predicted score as home, a dash, then away.
                    AppTextField(
                        value = "${prediction?.home} - ${prediction?.away}",
                        onValueChange = {},
                        readOnly = true,
                        label = "e.g 2-0",
                    )

                }
            }

        }
    }
}
