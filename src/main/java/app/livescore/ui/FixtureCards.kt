/*
 * Two composables for a fixture screen. StatCard draws a fixed-height card with a title row, a
 * divider and an icon next to a value, covered by a shimmer while enabled is true.
 * FixtureDetailsGrid lays out one FixtureResponseItem as a two-column lazy grid. It reads its
 * labels once from string resources, upper-cased in English, and passes them with the fixture and
 * the expanded flag to each cell builder. It adds the referee cell and the coach cells only when
 * that data is present.
 */
package app.livescore.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.Dimens
import app.ui.TextComponents
import coil.compose.AsyncImage
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material3.placeholder
import com.google.accompanist.placeholder.material3.shimmer
import com.norvino.sportvectru.R
import com.norvino.sportvectru.data.models.livescore.FixtureResponseItem
import java.util.Locale

/**
 * The placeholder's visibility follows enabled directly: true hides the content behind a shimmer,
 * and false shows the card.
 */
@Composable
fun StatCard(
    title: String,
    value: String,
    icon: Any,
    enabled: Boolean,
    subtitle: String? = null
) {
    val shapes = MaterialTheme.shapes
    val themeColors = MaterialTheme.colorScheme

    // The height is fixed at 120 dp, so the title row, the divider and the icon row must all fit
    // in that space. The border has zero width.
    Card(
        modifier = Modifier
            .defaultMinSize(minHeight = 120.dp)
            .height(120.dp)
            .animateContentSize()
            // Shimmer placeholder while the card is flagged
            .placeholder(
                visible = enabled,
                color = themeColors.onBackground.copy(alpha = 0.1f),
                shape = shapes.medium,
                highlight = PlaceholderHighlight.shimmer()
            ),
        shape = shapes.medium,
        colors = CardDefaults.cardColors(containerColor = themeColors.surface),
        border = BorderStroke(0.dp, themeColors.outline)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Dimens.spacingSmall)
        ) {
            // 1. Title with optional image
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                TextComponents.drawTitle(title)

                // subtitle is used as an image model for Coil, not as text. When it is null, the
                // title has the row to itself. Otherwise the image takes a fifth of the row width,
                // pushed to the far end by SpaceBetween.
                subtitle?.let {
                    AsyncImage(
                        model = it,
                        contentDescription = title,
                        modifier = Modifier.fillMaxWidth(0.2f),
                        contentScale = ContentScale.Fit
                    )
                }
            }

            // 2. Divider
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 1.dp,
                color = themeColors.outline
            )

            // 3. Icon and Value Grouped Together
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // icon is typed Any and handed straight to Coil as its model. The same drawable is
                // shown while it loads and if it fails.
                AsyncImage(
                    model = icon,
                    contentDescription = title,
                    modifier = Modifier.size(30.dp),
                    placeholder = painterResource(R.drawable.baseline_image_24),
                    error = painterResource(R.drawable.baseline_image_24),
                    contentScale = ContentScale.Fit,
                )

                TextComponents.drawLabel(value)
            }
        }
    }
}

@Composable
fun FixtureDetailsGrid(
    fixtureResponseItem: FixtureResponseItem,
    expanded: Boolean = false
) {
    // Upper-casing with a fixed English locale keeps the labels the same whatever the device's
    // default locale is.
    val englishCap = Locale.ENGLISH

    val countryText = stringResource(R.string.country).uppercase(englishCap)
    val leagueName = stringResource(id = R.string.league).uppercase(englishCap)
    val venueText = stringResource(R.string.stadium).uppercase(englishCap)
    val refereeText = stringResource(R.string.referee).uppercase(englishCap)
    // The home and away coach cells share this one label.
    val coachText = stringResource(R.string.coach).uppercase(englishCap)

    val sharedSpacing = 10.dp

    val lineupData = fixtureResponseItem.lineup

    // With two fixed columns, each unspanned item fills one cell. League country and league name
    // share the first row. If the referee is missing, venue pairs with the home coach, and the
    // away coach sits alone on the next row.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(sharedSpacing),
        horizontalArrangement = Arrangement.spacedBy(sharedSpacing),
    ) {
        // The full-width country header is only shown when 'expanded' is set
        if (expanded) {
            // A span of 2 makes the header take a whole row above the other cells.
            item(span = { GridItemSpan(2) }) {
                CountryFlagItem(
                    countryText,
                )
            }
        }

        // Each builder returns a function, which is called here with the grid's item scope.
        item { LeagueCountryItem(countryText, fixtureResponseItem, expanded)(this) }
        item { LeagueNameItem(leagueName, fixtureResponseItem, expanded)(this) }
        item { VenueItem(venueText, fixtureResponseItem, expanded)(this) }

        // A null fixture or a null referee leaves out this cell entirely.
        fixtureResponseItem.fixture?.referee?.let {
            item { RefereeItem(refereeText, fixtureResponseItem, expanded)(this) }
        }

        // A null or empty lineup leaves out both coach cells and the team-names header.
        lineupData?.let { lineup ->
            if (lineup.isNotEmpty()) {
                item { HomeCoachItem(coachText, lineupData, expanded, fixtureResponseItem)(this) }
                item { AwayCoachItem(coachText, lineupData, expanded, fixtureResponseItem)(this) }
                // The header spans both columns, so it always starts a new row after the coach
                // cells.
                item(span = { GridItemSpan(2) }) {
                    TeamNamesHeaderHolder.TeamNamesHeader()
                }

            }
        }
    }
}
