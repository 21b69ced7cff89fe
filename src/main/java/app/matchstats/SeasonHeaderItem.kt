/*
 * Renders the season header cell of the statistics grid as a horizontal row with a calendar icon
 * followed by a "Stats - <season>" label. The season is read from the league block. The row's
 * background is applied before its padding, so the primary colour also fills the padded margin.
 * Icon and text share the on-primary-container tint and are spaced 10 dp apart, vertically
 * centred.
 */
package app.matchstats

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.norvino.sportvectru.R
import com.norvino.sportvectru.data.models.player.StatisticsItem
import app.theme.ColorTokens
import app.theme.Dimens
import app.ui.TextComponents

class SeasonHeaderItem(val item: StatisticsItem) {
    val content: @Composable LazyGridItemScope.() -> Unit = {
        // Falls back to 2022 when the league carries no season.
        val season = item.league?.season ?: 2022
        Row(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.primary)
                .padding(Dimens.spacingSmall),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null contentDescription marks the icon as decorative, so accessibility services
            // announce only the text beside it.
            Icon(
                painter = painterResource(R.drawable.icon_calendar),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = ColorTokens.colorOnPrimaryContainer
            )
            // With a league season of 2023 the label reads "Stats - 2023", and with a null league
            // or a null season it reads "Stats - 2022".
            TextComponents.drawBody(
                text = "Stats - $season",
                color = ColorTokens.colorOnPrimaryContainer
            )
        }
    }
}
