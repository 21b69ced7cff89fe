/*
 * Draws a three-column header for a fixture: the home club, then the score and status, then the
 * away club, each column taking an equal share through weight(1f). Every field is read through
 * safe calls, so a partly filled item, such as a blank one shown while loading, still draws, with
 * empty strings or dashes in place of the missing values.
 */
package livescore2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.TextComponents
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.shimmer
import com.google.accompanist.placeholder.placeholder
import com.norvino.sportvectru.data.models.livescore.FixtureResponseItem

/**
 * The match above its tabs: the two clubs, the score and the status, shimmering while it loads.
 * Logos are 56 dp so that each club's name stays inside the 120 dp band of FixtureCommentsLayout.
 */
@Composable
fun FixtureDetailsHeader(fixtureResponseItem: FixtureResponseItem, isLoading: Boolean) {
    // All texts use onPrimary, the content colour for a primary-coloured surface.
    val color = MaterialTheme.colorScheme.onPrimary
    // The placeholder covers the whole row while isLoading is true, so the shimmer hides the logos
    // and texts as one block.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .placeholder(
                visible = isLoading,
                color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.1f),
                highlight = PlaceholderHighlight.shimmer()
            ),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(Modifier.weight(1f), horizontalAlignment = Alignment.CenterHorizontally) {
            ClubLogo(Modifier.size(56.dp), fixtureResponseItem.teams?.home?.logo ?: "")
            // A club name wraps to at most two lines inside its column's third of the width.
            TextComponents.drawBody(fixtureResponseItem.teams?.home?.name ?: "", color = color, textAlign = TextAlign.Center, maxLines = 2)
        }
        Column(Modifier.weight(1f), horizontalAlignment = Alignment.CenterHorizontally) {
            // Each missing side shows a dash. A fixture with no goals yet reads "- : -", and one
            // with home 2 and away 1 reads "2 : 1".
            TextComponents.drawCaption(
                "${fixtureResponseItem.goals?.home ?: "-"} : ${fixtureResponseItem.goals?.away ?: "-"}",
                color = color
            )
            TextComponents.drawSubtitle(fixtureResponseItem.fixture?.status?.matchStatus ?: "", color = color, textAlign = TextAlign.Center)
        }
        Column(Modifier.weight(1f), horizontalAlignment = Alignment.CenterHorizontally) {
            ClubLogo(Modifier.size(56.dp), fixtureResponseItem.teams?.away?.logo ?: "")
            TextComponents.drawBody(fixtureResponseItem.teams?.away?.name ?: "", color = color, textAlign = TextAlign.Center, maxLines = 2)
        }
    }
}
