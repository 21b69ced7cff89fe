/*
 * Renders a league standings screen with Compose. StandingsContent asks the statistics view model
 * for standings and collects the returned flow. It then shows shimmer placeholder rows, the table
 * or an error with retry. LeagueStandingsTable draws each group of the first response item's
 * league as a header followed by one StandingsRow per team, with adaptive banners between rows.
 * StandingsHeader and StandingsRow share the same column order and weights, so each label sits
 * over its values.
 */
package app.standings.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.di.ViewModelProviders
import app.home.ErrorState
import app.inappreview.showAdaptiveBanner
import app.tagged.TaggedValue
import app.theme.Dimens
import app.ui.TextComponents
import coil.compose.AsyncImage
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material3.shimmer
import com.google.accompanist.placeholder.placeholder
import com.norvino.sportvectru.R
import com.norvino.sportvectru.data.models.standings.StandingResponseItem
import com.norvino.sportvectru.data.models.standings.TeamStandings

/**
 * Square logo cell: an aspect ratio of 1 with width taken first makes the height follow the width
 * the row's weight gives it. The club default logo shows while loading and on failure.
 */
@Composable
fun TeamLogoCell(
    modifier: Modifier,
    logo: String
) {
    AsyncImage(
        modifier = modifier.aspectRatio(1f, matchHeightConstraintsFirst = false),
        model = logo,
        contentDescription = null,
        placeholder = painterResource(id = R.drawable.def_club_logo),
        error = painterResource(id = R.drawable.def_club_logo),
        contentScale = ContentScale.FillWidth,
    )
}

@Composable
fun StandingsContent(
    season:Int,
    teamId:Int,
    leagueId:Int,
){
    val vm = ViewModelProviders.StatisticsViewModel.current

    // Both values are read on first composition to build the first request. Because the remembered
    // flow has no keys, later changes to them, or to season and leagueId, start no new request
    // until Retry is pressed.
    val selectedSeasonA by vm.currentSeason.collectAsState()
    val selectedTeamA by vm.trendingLeagueState.collectAsState()
    // The flow is created once, on first composition
    val statisticsFlow = remember {
        // The season argument is used only when leagueId is neither -1 nor 0. Otherwise the view
        // model's current season is used. The team always comes from the view model (its trending
        // league), never from teamId.
        mutableStateOf(
            vm.getStandings(
                seasonId = if (leagueId != -1 && leagueId != 0) season else selectedSeasonA.toInt(),
                teamId = selectedTeamA.toInt(),
                leagueId = leagueId
            )
        )
    }
    // Starts as EmptyTagged, so the placeholder branch shows until the flow emits.
    val statisticsState by statisticsFlow.value.collectAsState(TaggedValue.EmptyTagged())
    // Any state other than ValueOnly or EmptyTagged counts as an error, and its tag, when present,
    // is the message. The empty state draws four null-standings rows at indices 0 to 3. Through
    // StandingsRow's default highlighting these are coloured primary, primary, primary, secondary
    // under the shimmer.
    when (val standingsData = statisticsState) {
        is TaggedValue.ValueOnly<*> ->  LeagueStandingsTable(standingsData)

        // Loading placeholders
        is TaggedValue.EmptyTagged -> Column(modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start
        ) {
            (0..3).forEach { index ->
                StandingsRow(
                    standings = null,
                    index = index,
                    isShimmer = true
                )
            }
        }

        else -> ErrorState(standingsData.tag ?: stringResource(R.string.couldnt_load_content)) {
            // Retry builds the request from the passed season and teamId, not from the selected
            // season and team used on first load, and collects it in place of the failed one.
            val f = { vm.getStandings(
                seasonId = season,
                teamId = teamId,
                leagueId = leagueId
            )
            }
            // Except for league 0 or -1 (home's first tab), where those would ask for league 0 and never
            // load: there the first load's request is made again.
            statisticsFlow.value = if (leagueId != -1 && leagueId != 0) f() else vm.getStandings(selectedSeasonA.toInt(), selectedTeamA.toInt(), leagueId)
        }
    }

}

/**
 * Only the first response item is used. Nothing is drawn when the list is empty or that item has
 * no league or standings.
 */
@Composable
fun LeagueStandingsTable(
    leagueStandings: TaggedValue<List<StandingResponseItem>>,
) {
    val league = leagueStandings.value?.firstOrNull()?.league
    val teamStandings = league?.standings
    teamStandings?.let {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // standings is a list of groups, each a list of team rows, and each group gets its own
            // block spaced 20dp from the next.
            it.forEach { standingsRow ->
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // Group titles are only shown when the league has several groups
                    if(it.size > 1) {
                        Column (verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.Start){
                            // The caption is the group value of the group's first row. The title
                            // repeats the league name above every group.
                            TextComponents.drawCaption(
                                text = standingsRow[0].group.toString(),
                                color = MaterialTheme.colorScheme.onBackground
                            )
                            TextComponents.drawTitle(
                                text = league?.name.orEmpty(),
                                color = MaterialTheme.colorScheme.onBackground
                            )
                        }

                    }

                    StandingsHeader()
                    // mapIndexed is used only to emit rows, and its resulting list is discarded.
                    standingsRow.mapIndexed { index, standings ->
                        Column(
                            verticalArrangement = Arrangement.spacedBy(10.dp),
                            horizontalAlignment = Alignment.Start
                        ) {
                            // The colouring scheme depends on group size. A group of 7 or more
                            // teams highlights five rows, while a group of 4 highlights only its
                            // top two.
                            StandingsRow(
                                standings = standings,
                                highlightFirst4 = standingsRow.size > 6,
                                index = index,
                                isShimmer = false
                            )
                            // The banner goes after the rows at index 3, 6, 9 and so on, that is
                            // after the 4th, 7th and 10th team, inside that row's column. A group
                            // of four or fewer teams gets none.
                            if (index != 0 && 0 == (index % 3)){
                                showAdaptiveBanner()
                            }
                        }
                    }
                    // Each group ends with 5dp of space and a 1dp outline divider.
                    Spacer(modifier = Modifier.height(5.dp))
                    HorizontalDivider(
                        modifier = Modifier.fillMaxWidth(),
                        thickness = 1.dp,
                        color = MaterialTheme.colorScheme.outline
                    )
                }
            }
        }
    }
}

/**
 * Weights match StandingsRow cell for cell: # 1, logo slot 1, team 4, D/L/W/Ga/Gd 1 each, Pts 1.5,
 * out of 10.5. Changing one side without the other misaligns the columns.
 */
@Composable
fun StandingsHeader() {
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Dimens.spacingSmall),
            horizontalArrangement = Arrangement.spacedBy(5.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            TextComponents.drawLabel(text = "#", modifier = Modifier.weight(weight = 1f, fill = true), maxLines = 1)
            // The empty title only reserves the logo column's width.
            TextComponents.drawTitle(text = "", modifier = Modifier.weight(1f, true), maxLines = 1)
            TextComponents.drawLabel(
                text = stringResource(R.string.team),
                modifier = Modifier.weight(4f, true),
                textAlign = TextAlign.Start,
                maxLines = 1
            )
            // This order must match StandingsRow's cells: draw, lose, win, goals against, goal
            // difference.
            listOf("D", "L", "W", "Ga", "Gd").forEach {
                TextComponents.drawTitle(text = it, modifier = Modifier.weight(weight = 1f, fill = true), maxLines = 1)
            }
            TextComponents.drawTitle(text = "Pts", modifier = Modifier.weight(1.5f, fill = true), maxLines = 1)
        }
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 0.dp,
            color = MaterialTheme.colorScheme.outline
        )
    }

}


/**
 * Draws one team line, or a placeholder line when standings is null. isShimmer controls only the
 * overlay, so null standings without it show dashes and Unknown Team.
 */
@Composable
fun StandingsRow(
    standings: TeamStandings?,
    highlightFirst4: Boolean = true,
    index: Int,
    isShimmer: Boolean = false,
) {
    val c = MaterialTheme.colorScheme
    val csurf = MaterialTheme.shapes.medium
    // With highlightFirst4, indices 0 to 2 are primary, 3 and 4 secondary, the rest surface.
    // Without it, index 0 is primary, 1 secondary, the rest background.
    val rowColor = if (highlightFirst4) {
        when (index) {
            0, 1, 2 -> c.primary
            3, 4 -> c.secondary
            else -> c.surface
        }
    } else {
        when (index) {
            0 -> c.primary
            1 -> c.secondary
            else -> c.background
        }
    }
    // The placeholder modifier comes first, so its shimmer is drawn over the coloured background.
    // The background takes the shape itself, so rounded corners don't depend on the clip that
    // comes after padding.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .placeholder(
                visible = isShimmer,
                color = MaterialTheme.colorScheme.outline.copy(alpha = 0.1f),
                highlight = PlaceholderHighlight.shimmer(),
            )
            .background(rowColor, csurf)
            .padding(Dimens.spacingSmall)
            .clip(csurf),
        horizontalArrangement = Arrangement.spacedBy(5.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Each cell falls back to "-" when standings or the nested field is missing.
        TextComponents.drawLabel(
            text = standings?.rank ?: "-",
            modifier = Modifier.weight(1f, true),
            maxLines = 1
        )
        // An empty logo string is passed when the team or its logo is missing. TeamLogoCell's
        // error painter is the default logo.
        TeamLogoCell(Modifier.weight(1f), logo = standings?.team?.logo.orEmpty())
        TextComponents.drawTitle(
            text = standings?.team?.name ?: "Unknown Team",
            modifier = Modifier.weight(4f, true),
            maxLines = 1
        )
        TextComponents.drawTitle(
            text = standings?.all?.draw ?: "-",
            modifier = Modifier.weight(1f, true),
            maxLines = 1
        )
        TextComponents.drawTitle(
            text = standings?.all?.lose ?: "-",
            modifier = Modifier.weight(1f, true),
            maxLines = 1
        )
        TextComponents.drawTitle(
            text = standings?.all?.win ?: "-",
            modifier = Modifier.weight(1f, true),
            maxLines = 1
        )
        // The goals against value fills the column under the header's Ga.
        TextComponents.drawTitle(
            text = standings?.all?.goals?.against ?: "-",
            modifier = Modifier.weight(1f, true),
            maxLines = 1
        )

        TextComponents.drawTitle(
            text = standings?.goalsDiff ?: "-",
            modifier = Modifier.weight(1f, true),
            maxLines = 1
        )

        // Points is drawn as a label rather than a title and takes the wider 1.5 weight to match
        // Pts.
        TextComponents.drawLabel(
            text = standings?.points ?: "-",
            modifier = Modifier.weight(1.5f, true),
            maxLines = 1
        )
    }
}
