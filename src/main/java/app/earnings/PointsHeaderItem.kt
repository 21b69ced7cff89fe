/*
 * Composable header for the earnings list: it shows the current points balance, a Redeem button,
 * an info card on how points are earned, and a History heading with a Refresh label. It holds no
 * state of its own. It reads the caller's state objects and view models and passes them to the
 * click actions. pointsState supplies the displayed balance and goes, with redeemEnabledState and
 * appViewModel, to RedeemClickAction. appViewModel also backs the History tap, and
 * userOnlineViewModel backs only the Refresh tap.
 */
package app.earnings

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.spacer.Spacer10
import app.theme.appFontFamily
import app.theme.cardBackgroundColor
import app.theme.defaultPadding
import app.ui.TextComponents.drawBody
import app.ui.TextComponents.drawIconLabel
import app.ui.TextComponents.drawSubtitle
import com.norvino.sportvectru.dormain.presentation.viewmodel.AppViewModel
import com.norvino.sportvectru.dormain.presentation.viewmodel.UserOnlineDataSourceViewModel
import unnamed.primaryButton

/**
 * The states belong to the caller, and this class passes the same instances on to
 * RedeemClickAction rather than copying their values.
 */
class PointsHeaderItem(
    private val pointsState: MutableState<Float>,
    private val appViewModel: AppViewModel,
    private val redeemEnabledState: MutableState<Boolean>,
    val userOnlineViewModel: UserOnlineDataSourceViewModel
) {
    @Composable
    operator fun invoke() {
        // The outer column stacks the balance block, Redeem button, info card and history row from
        // top to bottom.
        Column {
            Column(modifier = Modifier.fillMaxWidth()) {
                drawBody(text = "Current Points")
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The Float balance uses Kotlin's default Float text, so a balance of 12 shows
                    // as "PT 12.0". Reading pointsState.value here makes this text recompose
                    // whenever the balance changes.
                    drawSubtitle(
                        text = "PT ${pointsState.value}",
                        style = MaterialTheme.typography.titleLarge.copy(
                            color = MaterialTheme.colorScheme.onBackground,
                            fontFamily = appFontFamily
                        )
                    )
                }
            }
            Spacer10()
            // RedeemClickAction gets the same state objects, so any change it makes to pointsState
            // or redeemEnabledState shows up in this header and at the caller.
            primaryButton(
                text = "Redeem",
                onClick = RedeemClickAction(
                    pointsState = pointsState,
                    viewModel = appViewModel,
                    sheetVisibleState = redeemEnabledState
                )
            )
            Spacer(Modifier.height(10.dp))
            // Info card. Because background comes before padding in the modifier chain, the card
            // colour fills the padded area too, and the medium theme shape rounds its corners.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(cardBackgroundColor, MaterialTheme.shapes.medium)
                    .padding(horizontal = defaultPadding, vertical = 5.dp)
            ) {
                // A null contentDescription marks the icon as decorative, so accessibility
                // services skip it.
                Icon(
                    imageVector = Icons.Filled.Info,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.onBackground
                )
                Spacer(Modifier.width(5.dp))
                // Static copy: the example figures are part of the displayed text and are not
                // computed from any state.
                drawBody(
                    text = "Your odds for each prediction is multiplied against our base point, which can change over time, if u make a prediction with 2 odds, and our base point is 5, then ur earnings if you predicted correctly, would be (5 * 2) = 20 points."
                )
            }
            // A larger 40dp gap separates the points section from the history controls below it.
            Spacer(Modifier.height(40.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) makes the heading fill the spare width, pushing the Refresh label to
                // the row's end. The heading opens the transactions history.
                drawSubtitle(
                    text = "History",
                    modifier = Modifier.weight(1f).clickable(onClick = TransactionsHistoryAction(appViewModel)),
                    style = MaterialTheme.typography.titleMedium.copy(
                        color = MaterialTheme.colorScheme.onBackground,
                        fontFamily = appFontFamily
                    )
                )
                // Refresh goes through userOnlineViewModel rather than appViewModel. Its tap
                // handling is passed as rowModifier to drawIconLabel, with the refresh drawable as
                // the leading icon.
                drawIconLabel(
                    text = "Refresh",
                    rowModifier = Modifier.clickable(onClick = HistoryRefreshAction(userOnlineViewModel)),
                    color = MaterialTheme.colorScheme.primary,
                    leadingIcon = com.norvino.sportvectru.R.drawable.icon_refresh
                )
            }
        }
    }
}
