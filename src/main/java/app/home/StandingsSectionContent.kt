/*
 * Returns a lazy list item lambda that lays out a header row, a faint divider and
 * StandingsContent. The app view model comes from a composition local inside the lambda, so the
 * item must compose under ViewModelProviders; the see-more button sends a navigation event through
 * StandingsClickAction. Arguments go on under other names: selectedIndex as season, pageCount as
 * teamId and the provider's value as leagueId, read at composition time.
 */
package app.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.norvino.sportvectru.R

import app.di.ViewModelProviders

import app.ui.TextComponents

import app.standings.ui.StandingsContent

import unnamed.textButton

// Standings header with a "see more" link, a divider and the standings content.
internal fun StandingsSectionContent(
    itemCountProvider: () -> Int,
    selectedIndex: Int,
    pageCount: Int,
): @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(40.dp))
    val appViewModel = ViewModelProviders.AppViewModel.current
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With SpaceBetween, this title sits at the start and the button at the end.
        TextComponents.drawBody(
            text = stringResource(R.string.standings),
            color = MaterialTheme.colorScheme.onBackground,
        )
        // A new click action wrapping the same view model is made on each recomposition.
        textButton(
            text = stringResource(R.string.see_more),
            style = MaterialTheme.typography.bodyMedium.copy(color = MaterialTheme.colorScheme.primary),
            onClick = StandingsClickAction(appViewModel),
        )
    }
    Divider(
        modifier = Modifier.fillMaxWidth(),
        thickness = 1.dp,
        color = MaterialTheme.colorScheme.primary.copy(alpha = 0.3f),
    )
    Spacer(Modifier.height(5.dp))
    StandingsContent(season = selectedIndex, teamId = pageCount, leagueId = itemCountProvider())
}
