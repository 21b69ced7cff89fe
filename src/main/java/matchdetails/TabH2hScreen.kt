/*
 * Shows the head-to-head list of the fixture's two teams from the fixture view model's
 * standingsState, loaded through loadFixtureRange with the two team ids. The result is drawn as
 * three placeholder cards, the meetings, an empty state or an error. The empty and error states
 * both retry with the same call.
 */
package matchdetails

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.di.ViewModelProviders
import app.home.EmptyState
import app.home.ErrorState
import app.tagged.TaggedValue
import com.norvino.sportvectru.R
import com.norvino.sportvectru.data.models.livescore.FixtureResponseItem
import livescore2.FixtureCard

/**
 * The H2h tab: the past meetings of the match's two teams, loaded into the fixture view model's
 * head-to-head state once the match is loaded, and cleared when the tab leaves.
 */
@Composable
fun TabH2hScreen(
    fixtureResponseItem: FixtureResponseItem,
    isLoading: Boolean = false
) {
    val fixtureViewModel = ViewModelProviders.FixtureViewModel.current
    val h2hState by fixtureViewModel.standingsState.collectAsStateWithLifecycle()
    val homeId = fixtureResponseItem.teams?.home?.id ?: 0
    val awayId = fixtureResponseItem.teams?.away?.id ?: 0

    if (!isLoading) {
        // Skipped while isLoading, when the ids may still be 0. Because it is keyed on both ids,
        // it reruns whenever either id changes.
        LaunchedEffect(homeId, awayId) {
            fixtureViewModel.loadFixtureRange(homeId, awayId)
        }
    }
    // The constant key ties this effect to the screen's time in the composition, so onDispose runs
    // only when the tab leaves.
    DisposableEffect(true) {
        onDispose { fixtureViewModel.resetFixtureH2h() }
    }

    val state = h2hState
    if (isLoading || state is TaggedValue.EmptyTagged) {
        LazyColumn(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            // Three blank fixtures drawn as embedded cards stand in for rows while waiting.
            items(3) { FixtureCard(FixtureResponseItem(), isEmbedded = true) }
        }
    } else if (state is TaggedValue.ValueOnly<*>) {
        @Suppress("UNCHECKED_CAST")
        val meetings = state.value as List<FixtureResponseItem>?
        if (meetings.isNullOrEmpty()) {
            EmptyState(onRetry = { fixtureViewModel.loadFixtureRange(homeId, awayId) })
        } else {
            LazyColumn(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(10.dp)) {
                items(meetings) { FixtureCard(it) }
            }
        }
    } else {
        ErrorState(state.tag ?: stringResource(R.string.couldnt_load_content)) {
            fixtureViewModel.loadFixtureRange(homeId, awayId)
        }
    }
}
