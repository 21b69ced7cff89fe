/*
 * Shows a titled match-of-the-week column with the match image loaded asynchronously. The image
 * fills the width, and its height follows from a fixed aspect ratio. Tapping it sends a Navigate
 * action to the AppViewModel with the live-match route for that match's id.
 */
package livescore2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import app.ui.TextComponents
import coil.compose.AsyncImage
import com.norvino.sportvectru.R
import com.norvino.sportvectru.data.models.Matchoftheweek
import com.norvino.sportvectru.dormain.presentation.viewmodel.AppViewModel
import app.ui.action.NavigationAction

@Composable
fun MatchOfTheWeekItem(
    matchOfTheWeek: Matchoftheweek,
    viewModel: AppViewModel
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        TextComponents.drawTitle(
            stringResource(R.string.matchoftheweek),
            color = MaterialTheme.colorScheme.onBackground
        )
        // clickable comes before clip in the chain, so taps register on the unclipped bounds.
        // aspectRatio 1.7 makes a 340 wide image 200 tall.
        AsyncImage(
            model = matchOfTheWeek.image,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    RoundedBarAction(matchOfTheWeek, viewModel)
                }
                .clip(MaterialTheme.shapes.medium)
                .aspectRatio(1.7f),
            contentScale = ContentScale.FillWidth
        )
    }
}

/**
 * Builds the route by appending the id, so id 7 gives home_screen_view_livematch/7, then hands it
 * to processEvent.
 */
private fun RoundedBarAction(
    matchOfTheWeek: Matchoftheweek,
    viewModel: AppViewModel
) {
    viewModel.processEvent(
        NavigationAction.Navigate(
            "home_screen_view_livematch/" + matchOfTheWeek.id
        )
    )
}
