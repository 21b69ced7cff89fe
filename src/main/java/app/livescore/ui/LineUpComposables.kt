/*
 * Renders a fixture's team lineups as a scrolling list. LineupContent reads fixture.lineup and
 * fills a LazyColumn with a pitch item and placeholder spacers, then, only when two lineups exist,
 * sticky headers and player rows for the home starting eleven and substitutes, followed by the
 * away side. Row content comes from item factories that return lambdas, which are then called with
 * the list's item scope. The other composables draw single player entries and a section title bar
 * in theme colors.
 */
package app.livescore.ui

import android.annotation.SuppressLint
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.Dimens
import app.ui.TextComponents.drawBody
import app.ui.TextComponents.drawLabel
import app.ui.TextComponents.drawTitle
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.shimmer
import com.google.accompanist.placeholder.placeholder
import com.norvino.sportvectru.R
import com.norvino.sportvectru.data.models.lineup.Player_Lineup
import com.norvino.sportvectru.data.models.livescore.FixtureResponseItem

@Composable
fun LineupPlayerRow(
    lineup: Player_Lineup?,
    selectedBackgroundColor: Color,
    selectedBorderColor: Color,
    selectedTxtColor: Color,
) {
    // A null lineup emits nothing, so the caller gets no slot or spacing for that player.
    lineup?.let {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Shirt number inside a bordered circle
            drawTitle(
                text = lineup.number ?: "",
                modifier = Modifier
                    .size(32.dp)
                    .clip(CircleShape)
                    .border(2.dp, selectedBorderColor, CircleShape)
                    .clipToBounds()
                    .background(selectedBackgroundColor, CircleShape)
                    .aspectRatio(1f)
                    .padding(5.dp),
                color = selectedTxtColor,
                textAlign = TextAlign.Center,
                minLines = 1,
                maxLines = 2,
            )
            // minLines = 2 reserves two lines of height even for short names, which keeps
            // neighbouring player entries the same height.
            drawLabel(
                text = "${lineup.name}",
                style = MaterialTheme.typography.bodySmall.copy(fontSize = 10.sp),
                color = MaterialTheme.colorScheme.onPrimary,
                minLines = 2,
                maxLines = 3,
            )
        }
    }

}

/**
 * Draws a title bar on the primary color with the section icon before the text, spaced 10 dp
 * apart.
 */
@Composable
fun SectionHeader(title: String) {
    Row(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.primary)
            .padding(Dimens.Space8),
        horizontalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // The Color.Unspecified tint keeps the drawable's own colors, and the null description
        // marks the icon as decorative for accessibility.
        Icon(
            painter = painterResource(R.drawable.icon_section),
            contentDescription = null,
            tint = Color.Unspecified
        )
        drawBody(text = title, color = MaterialTheme.colorScheme.onPrimary)
    }
}


@SuppressLint("SuspiciousIndentation")
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun LineupContent(fixture: FixtureResponseItem = FixtureResponseItem(), isLoading: Boolean = false) {
    val lineups = fixture.lineup

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(space = 20.dp),
        content = {
            item {
                // This item is shown for every fixture, including while loading and when no lineup
                // data exists.
                LineUpPitchItem(isLoading = isLoading, lineUpResponse = lineups)
            }
            item(content = ItemSingletons.placeholderItemOne)
            // The first entry is the home team, the second the away team
            if (!lineups.isNullOrEmpty() && lineups.size > 1) {
                val homeLineup = lineups[0]
                val awayLineup = lineups[1]
                // The key falls back to 200 when the team id is null. LazyColumn keys must be
                // unique, and the away substitutes header uses a string key, so it stays distinct
                // from this numeric one.
                stickyHeader(key = homeLineup.team?.id ?: 200) {
                    // The factory returns a composable extension lambda, which is invoked here
                    // with the sticky header's item scope as receiver.
                    StartingXiStickyHeader(homeLineup)(this)
                }
                // A null starting list adds no rows. Otherwise there is one item per player, and
                // the index is passed on so the factory's lambda can pick that player.
                homeLineup.startXI?.let { startXI ->
                    items(startXI.size) { index ->
                        StartXiPlayerItem(startXI)(this, index)
                    }
                }
                // These are fixed separator items between sections, taken from shared singleton
                // lambdas rather than from lineup data.
                item(content = ItemSingletons.placeholderItemTwo)
                stickyHeader {

                    SubstitutesStickyHeader(homeLineup)(this)
                }
                homeLineup.substitutes?.let { substitutes ->
                    items(substitutes.size) { index ->
                        SubstitutePlayerItem(substitutes)(this, index)
                    }
                }
                item(content = ItemSingletons.placeholderItemThree)

                stickyHeader {
                    StartingXiStickyHeader(awayLineup)(this)
                }
                // Away players use the StartXiPlayerItemAlt variant for the starting eleven.
                awayLineup.startXI?.let { startXI ->
                    items(startXI.size) { index ->
                        StartXiPlayerItemAlt(startXI)(this, index)
                    }
                }
                // For example, away team id 42 gives the key substitutes_42, and a null id gives
                // substitutes_200.
                stickyHeader(key = "substitutes_" + (awayLineup.team?.id ?: 200)) {

                    SubstitutesStickyHeader(awayLineup)(this)
                }
                awayLineup.substitutes?.let { substitutes ->
                    items(substitutes.size) { index ->
                        SubstitutePlayerItem(substitutes)(this, index)
                    }
                }

            }

        }
    )
}

/**
 * Shows one player's position, name and number in a row. With null data all three texts are empty,
 * so the row can act as a shimmering loading skeleton.
 */
@Composable
fun PlayerDetails(lineups: Player_Lineup? = null, index: Int = 0, isLoading: Boolean = false) {
    val shape = MaterialTheme.shapes.medium
    val colorScheme = MaterialTheme.colorScheme
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .placeholder(
                visible = isLoading,
                color = MaterialTheme.colorScheme.outline.copy(alpha = 0.1f),
                highlight = PlaceholderHighlight.shimmer()
            )
            .background(
                color = when (index) {
                    // Index 0 gets the primary color, 1 gets secondary, and any other index, for
                    // example 2, gets the surface color.
                    0 -> colorScheme.primary
                    1 -> colorScheme.secondary
                    else -> colorScheme.surface
                },
                shape = shape
            )
            .padding(Dimens.Space8)
            .clip(shape),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weights of 1:5:1 give the name five sevenths of the width, and the position and number
        // one seventh each.
        drawLabel(text = lineups?.position ?: "", modifier = Modifier.weight(1f), minLines = 1)

        drawLabel(text = lineups?.name ?: "", modifier = Modifier.weight(5f), minLines = 1)
        drawLabel(text = lineups?.number ?: "", modifier = Modifier.weight(1f), minLines = 1)

    }
}
