/*
 * Shows a match-of-the-week heading above the match image; tapping the image sends this match's
 * navigation event through MatchOfTheWeekClickAction.
 */
package app.home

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
import coil.compose.AsyncImage
import com.norvino.sportvectru.R
import com.norvino.sportvectru.data.models.Matchoftheweek
import com.norvino.sportvectru.dormain.presentation.viewmodel.AppViewModel
import app.ui.TextComponents

internal class MatchOfTheWeekItem(
    private val matchOfTheWeek: Matchoftheweek,
    private val appViewModel: AppViewModel
) {
    @Composable
    fun Content() {
        Column(modifier = Modifier.fillMaxWidth()) {
            // The heading text comes from a string resource and uses the onBackground colour,
            // matching the home title's first half.
            TextComponents.drawHighlight(
                stringResource(R.string.matchoftheweek),
                color = MaterialTheme.colorScheme.onBackground
            )
            // fillMaxWidth with aspectRatio(2f) sets the height to half the width, so 360dp wide
            // gives 180dp tall; each composition builds a new click action around the same match
            // and view model.
            AsyncImage(
                model = matchOfTheWeek.image,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = MatchOfTheWeekClickAction(matchOfTheWeek, appViewModel))
                    .clip(MaterialTheme.shapes.medium)
                    .aspectRatio(2f),
                contentScale = ContentScale.FillWidth
            )
        }
    }
}
