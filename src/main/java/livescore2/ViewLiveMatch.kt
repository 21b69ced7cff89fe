/*
 * Draws one live fixture as a fixed-width card: league name and round, the two club logos around
 * the score, then the team names around an elapsed-time badge. The card colour depends on the
 * item's index, and a tint flag turns the card into a shimmering placeholder. Tapping the card
 * passes the app view model and the fixture to trackMatchView. ClubLogo loads each logo from its
 * URL and falls back to a bundled default drawable.
 */
package livescore2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.di.ViewModelProviders
import app.theme.ColorTokens
import app.theme.Dimens
import app.ui.TextComponents
import coil.compose.AsyncImage
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material3.placeholder
import com.google.accompanist.placeholder.material3.shimmer
import com.norvino.sportvectru.R
import com.norvino.sportvectru.data.models.livescore.FixtureResponseItem

/**
 * aspectRatio(1f, false) takes the width from the row weight and sets an equal height. The same
 * default drawable shows while loading and when a load fails, so callers can pass an empty string
 * for a missing logo.
 */
@Composable
fun ClubLogo(modifier: Modifier, url: String) {
    AsyncImage(
        model = url,
        contentDescription = null,
        modifier = modifier.aspectRatio(1f, false).padding(Dimens.DEFAULT_PADDING),
        contentScale = ContentScale.FillWidth,
        error = painterResource(id = R.drawable.def_club_logo),
        placeholder = painterResource(id = R.drawable.def_club_logo)
    )
}

@Composable
fun ViewLiveMatch(i: Int, fixtureResponseItem: FixtureResponseItem, tint: Boolean = false) {

    val viewModel = ViewModelProviders.AppViewModel.current

    // Length of the colour cycle used by the two index tests below.
    val sizeNow = 3

    val fixture = fixtureResponseItem

    // Alternate the card colour by position in the list
     val isTaken = i > 0 && (i+1) % sizeNow == 0
     // With a cycle of 3, isTaken is true for i = 2, 5, 8 and isTaken2 for i = 1, 4, 7. i = 0, 3,
     // 6 match neither and get the primary colour.
     val isTaken2 = i > 0 && (i+2) % sizeNow == 0

     // Shared faint colour for the shimmer placeholder and for the container of a tinted card.
     val outlineColor = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.1f)

    // The result is a Double in dp, so a 390dp-wide screen gives a 300dp card.
    val width = LocalConfiguration.current.screenWidthDp / 1.3

    // The shimmer placeholder covers the card only while tint is true.
    Card(modifier = Modifier.width(width.dp).clickable { trackMatchView(viewModel, fixture) }
        .placeholder(visible = tint, color = outlineColor, highlight = PlaceholderHighlight.shimmer()),
        shape = MaterialTheme.shapes.medium,
        colors = CardDefaults.cardColors(containerColor = when {
            // tint is tested first, so a placeholder card ignores its index colour.
            tint -> outlineColor.copy(alpha = 0.1f)
            isTaken -> {
                ColorTokens.MATCH_ODD_COLOR
            }
            isTaken2  -> {
                ColorTokens.MATCH_EVEN_COLOR
            }
            else ->{
                MaterialTheme.colorScheme.primary
            }
        }) ){
        Column(
            modifier = Modifier.padding(Dimens.DEFAULT_PADDING),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // A missing league or a null name or round shows an empty line.
            TextComponents.drawTitle(text = "${fixture.league?.name ?: ""}", modifier = Modifier, color = ColorTokens.TEXT_COLOR)
            TextComponents.drawBody(text = "${fixture.league?.round ?: ""}", modifier = Modifier, color = ColorTokens.TEXT_COLOR.copy(alpha = 0.7f))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // The logos take weight 1 each and the score takes 0.7, so the score gets 0.7 of
                // the 2.7 weight shares left after the spacers.
                ClubLogo(modifier = Modifier.weight(1f,true), url =  fixture.teams?.home?.logo ?: "")

                Spacer(modifier = Modifier.width(10.dp))

                Row(
                    modifier = Modifier.weight(0.7f, true),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A missing score shows "-" on that side.
                    TextComponents.drawCaption(text = fixture.goals?.home ?: "-", color = ColorTokens.TEXT_COLOR)
                    TextComponents.drawCaption(text = " : ", color = ColorTokens.TEXT_COLOR)
                    TextComponents.drawCaption(text = fixture.goals?.away ?: "-", color = ColorTokens.TEXT_COLOR)
                }

                Spacer(modifier = Modifier.width(10.dp))

                ClubLogo(modifier = Modifier.weight(1f,true), url =  fixture.teams?.away?.logo ?: "")
            }

            // This row uses the same weights and spacer widths as the row above, so the names sit
            // under the logos and the badge sits under the score.
            Row(
                modifier = Modifier.fillMaxWidth().padding(top = Dimens.SMALL_PADDING),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top
            ) {

                // The name stays on one line so long names can't push the row taller.
                TextComponents.drawBody(
                    text = fixture.teams?.home?.name ?: "",
                    modifier = Modifier.weight(1f, true),
                    color = ColorTokens.TEXT_COLOR,
                    textAlign = TextAlign.Center,
                    maxLines = 1
                )

                // The next badge shows 0' when elapsed is null. Its background and border come
                // before the padding, so the padding lies inside the outline.
                Spacer(modifier = Modifier.width(10.dp))

                // Elapsed match time shown as a bordered badge
                TextComponents.drawBody(
                    text = (fixture.fixture?.status?.elapsed ?: "0") + "'",
                    modifier = Modifier
                        .wrapContentWidth()
                        .background(Color.Black, MaterialTheme.shapes.medium)
                        .border(1.dp, MaterialTheme.colorScheme.outline, MaterialTheme.shapes.medium)
                        .padding(Dimens.SMALL_PADDING, 1.dp)
                        .align(Alignment.CenterVertically)
                        .weight(0.7f, true),
                    color = ColorTokens.ELAPSED_COLOR,
                    textAlign = TextAlign.Center
                )

                Spacer(modifier = Modifier.width(10.dp))

                // A missing away team shows an empty cell, so the layout stays balanced.
                TextComponents.drawBody(
                    text = fixture.teams?.away?.name ?: "",
                    modifier = Modifier.weight(1f, true),
                    color = ColorTokens.TEXT_COLOR,
                    textAlign = TextAlign.Center,
                    maxLines = 1
                )
            }

        }

    }

}
