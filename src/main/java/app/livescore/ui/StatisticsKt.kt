/*
 * Shows the statistics tab of a fixture. StatisticsSection chooses a placeholder list, a
 * "Statistics" empty state, or a list that opens with the logos and names of both teams and then
 * has one StatisticComparisonRow per statistic. The first statistics entry is treated as the home
 * team and the second as the away team. Rows pair the two lists by position, so comparison rows
 * appear only when both lists have the same size. StatisticComparisonRow parses each value, drops
 * any "%" sign, and turns the two numbers into shares of their sum for a pair of progress bars.
 */
package app.livescore.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.Dimens
import app.ui.TextComponents.drawLabel
import app.ui.TextComponents.drawSubtitle
import coil.compose.AsyncImage
import ui.emptystate.NoDataEmptyState
import com.norvino.sportvectru.data.models.livescore.FixtureResponseItem
import com.norvino.sportvectru.data.models.statistics.StatisticsItem

@Composable
fun StatisticComparisonRow(home: StatisticsItem?, away: StatisticsItem?) {
    // Percent signs are stripped before parsing, so "55%" gives 55.0. A missing item or value
    // parses as "0", and text that is not a number, such as "1,5", also becomes 0.
    val homeProgress = (home?.value?.replace("%", "") ?: "0").toFloatOrNull() ?: 0.0F

    val awayProgress = (away?.value?.replace("%", "") ?: "0").toFloatOrNull() ?: 0.0F

    // Each bar shows its side's share of the sum. For example, 6 and 4 give 0.6 and 0.4. If either
    // side is 0, the other side's bar is full; if both are 0, both show 0. This also avoids dividing
    // by a zero sum.
    val homeProgressValue = if (homeProgress + awayProgress != 0.0F) {
        homeProgress / (homeProgress + awayProgress)
    } else {
        0.0F
    }

    val awayProgressValue = if (homeProgress + awayProgress != 0.0F) {
        awayProgress / (homeProgress + awayProgress)
    } else {
        0.0F
    }

    val colors = MaterialTheme.colorScheme

    Column {
        // The top row shows the home value, the statistic's type and the away value. A missing
        // value prints "0", which matches what its bar counts it as.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {

            drawLabel(
                text = home?.value ?: "0",
                color = colors.onBackground
            )

            drawSubtitle(
                text = home?.type ?: "",
                color = colors.onBackground
            )

            drawLabel(
                text = away?.value ?: "0",
                color = colors.onBackground
            )
        }
        Spacer(modifier = Modifier.height(5.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // Both bars are rotated so they fill from the outside towards the middle
            val modifier = Modifier
                .rotate(180f)
                .weight(1f, true)
                .height(5.dp)

            // Both bars share one weighted modifier and so split the row width evenly. Home uses
            // the secondary color and away the primary.
            LinearProgressIndicator(
                progress = homeProgressValue,
                color = colors.secondary,
                trackColor = colors.outline,
                modifier = modifier.clip(MaterialTheme.shapes.medium)
            )

            LinearProgressIndicator(
                progress = awayProgressValue,
                color = colors.primary,
                trackColor = colors.outline,
                modifier = modifier.clip(MaterialTheme.shapes.medium)
            )
        }
    }
}

@Composable
fun StatisticsSection(
    fixtureResponseItem: FixtureResponseItem,
    isPlaceholder: Boolean = false
) {
    if (isPlaceholder) {
        // Nine empty items spaced 10.dp apart make up the placeholder. Their content is empty, so
        // only the gaps take space.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            items(9) { }
        }
    } else {
        // The placeholder flag is checked first. The empty state appears only for real data whose
        // statistics list is null or empty.
        if (fixtureResponseItem.statistics.isNullOrEmpty()) {
            NoDataEmptyState(
                modifier = Modifier.fillMaxSize(),
                title = "Statistics"
            )
        } else {
            // getOrNull returns null instead of throwing when there are fewer than two entries, so
            // a fixture with only one entry leaves awayStats null.
            val homeStats =
                fixtureResponseItem.statistics?.getOrNull(0)
            val awayStats =
                fixtureResponseItem.statistics?.getOrNull(1)
            // "!= false" makes a null result from the safe calls count as empty. A missing home
            // entry therefore takes this branch, the same as an empty list.
            if (
                homeStats?.statistics?.isNullOrEmpty() != false ||
                awayStats?.statistics.isNullOrEmpty()
            ) {
                // one is empty
            } else {
                LazyColumn(
                    modifier = Modifier.fillMaxSize().padding(Dimens.spacingSmall),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(20.dp)
                ) {
                    item {
                        Row(
                            verticalAlignment = Alignment.CenterVertically
                        ) {

                            // The logo is left out only when the team id is exactly -1. A null
                            // team gives null != -1, so the image is still composed, with a null
                            // model.
                            if (homeStats?.team?.id != -1) {
                                AsyncImage(
                                    model = homeStats?.team?.logo,
                                    contentDescription = null,
                                    modifier = Modifier.height(Dimens.iconSizeSmall),
                                    contentScale = ContentScale.FillHeight
                                )
                            }
                            // Both team names take weight 1, so they share equally whatever width
                            // the logos leave.
                            drawLabel(
                                modifier = Modifier.weight(1f, true),
                                text = homeStats?.team?.name ?: "",
                                textAlign = TextAlign.Center
                            )

                            if (awayStats?.team?.id != -1) {
                                AsyncImage(
                                    model = awayStats?.team?.logo,
                                    contentDescription = null,
                                    modifier = Modifier.height(Dimens.iconSizeSmall),
                                    contentScale = ContentScale.FillHeight
                                )
                            }
                            drawLabel(
                                modifier = Modifier.weight(1f, true),
                                text = awayStats?.team?.name ?: "",
                                textAlign = TextAlign.Center
                            )
                        }
                    }

                    // Comparison rows are added only when both lists exist and have the same size.
                    // For example, 16 home entries against 15 away entries show the header alone.
                    if (
                        homeStats?.statistics?.size != null &&
                        awayStats?.statistics?.size == homeStats.statistics.size
                    ) {
                        // Every row reports the same contentType, taken from the first home
                        // statistic. Index i pairs home[i] with away[i], which relies on the size
                        // check above.
                        items(
                            count = homeStats.statistics.size,
                            contentType = {
                                homeStats.statistics[0]
                            }
                        ) { index ->
                            StatisticComparisonRow(
                                home = homeStats.statistics[index],
                                away = awayStats.statistics!![index]
                            )
                        }
                    }
                    // This empty item has no height, but spacedBy(20.dp) still puts a 20.dp gap
                    // before it, which adds space after the last row.
                    item {  }
                }
            }
        }
    }
}
