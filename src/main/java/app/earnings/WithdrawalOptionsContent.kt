/*
 * Draws the withdrawal options card: a heading and two tappable rows, one for airtime and one for
 * data. Tapping a row sends a navigation event to the app view model with that row's route, then
 * sets the caller's loading flag to false. That flag is the only state the card writes, and it
 * keeps no state of its own.
 */
package app.earnings

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.Image
import app.ui.spacer.Spacer10
import app.ui.spacer.Spacer20
import app.ui.TextComponents
import com.norvino.sportvectru.R
import com.norvino.sportvectru.dormain.presentation.viewmodel.AppViewModel
import app.ui.action.NavigationAction
import app.theme.Dimens

@Composable
fun WithdrawalOptionsContent(
    appViewModel: AppViewModel,
    loadingState: MutableState<Boolean>
) {
    // The card is clipped before the background is drawn, both with the same medium shape, so the
    // surface colour and the children stay inside the rounded corners. Vertical padding is twice
    // the horizontal padding.
    Column(
        Modifier
            .fillMaxWidth()
            .clip(MaterialTheme.shapes.medium)
            .background(MaterialTheme.colorScheme.surface, MaterialTheme.shapes.medium)
            .padding(
                horizontal = Dimens.spacingSmall,
                vertical = Dimens.spacingSmall * 2
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        TextComponents.drawBody(text = "WITHDRAWAL OPTIONS")
        // Two stacked spacers leave a wider gap under the heading than either one alone.
        Spacer20()
        Spacer10()

        Row(
            modifier = Modifier.fillMaxWidth().clickable {
                // Navigate receives the airtime route first, then "home_screen_master" and false
                // as its other arguments.
                appViewModel.processEvent(
                    NavigationAction.Navigate(
                        "home_screen_airtime_withdrawal",
                        "home_screen_master",
                        false
                    )
                )
                // The flag is reset after the event is dispatched, within the same click, so the
                // caller stops showing a loading state once an option is picked.
                loadingState.value = false
            },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon takes 14% of the row width and stays square, so a 360dp row gives an icon
            // about 50dp on each side.
            Image(
                painter = painterResource(R.drawable.icon_airtime_withdraw),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(0.14f).aspectRatio(1f)
            )
            Spacer(Modifier.width(10.dp))
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                TextComponents.drawTitle(text = "Airtime")
                TextComponents.drawSubtitle(text = "Get your earnings as airtime directly to any number of your choice")
            }
        }
        Spacer20()

        // Same layout and click behaviour as the airtime row; only the route, icon and text
        // differ.
        Row(
            modifier = Modifier.fillMaxWidth().clickable {
                appViewModel.processEvent(
                    NavigationAction.Navigate(
                        "home_screen_data_withdrawal",
                        "home_screen_master",
                        false
                    )
                )
                // The flag is cleared here too, so either option ends loading the same way.
                loadingState.value = false
            },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(R.drawable.icon_data_withdraw),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(0.14f).aspectRatio(1f)
            )
            Spacer(Modifier.width(10.dp))
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                TextComponents.drawTitle(text = "Data")
                TextComponents.drawSubtitle(text = "Get your earnings as data bundle directly to your device")
            }
        }
    }
}
