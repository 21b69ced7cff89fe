/*
 * Builds the rows of the live-scores lazy column from state read at build time. Optional top rows
 * come first, then exactly one body: placeholder rows, an error row, an empty-state row, or
 * fixtures grouped by league.
 */
package livescore2

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.norvino.sportvectru.data.models.Matchoftheweek
import com.norvino.sportvectru.data.models.livescore.FixtureResponseItem
import com.norvino.sportvectru.dormain.presentation.viewmodel.AppViewModel
import com.norvino.sportvectru.dormain.presentation.viewmodel.LiveScoreViewModel
import app.tagged.TaggedValue

class LiveMatchesList(
    private val matches: State<Matchoftheweek?>,
    private val fixturesState: State<TaggedValue<List<FixtureResponseItem>?>>,
    private val isEmbedded: Boolean,
    private val fixturesByLeague: Map<Int?, List<FixtureResponseItem>>,
    private val appViewModel: AppViewModel,
    private val refreshingState: MutableState<Boolean>,
    private val liveScoreViewModel: LiveScoreViewModel
) : (LazyListScope) -> Unit {

    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(lazyColumn: LazyListScope) {
        val matchesOfWeek = matches.value
        if (matchesOfWeek != null) {
            lazyColumn.item { MatchOfTheWeekItem(matchesOfWeek, appViewModel) }
        }

        // This row is added before the placeholder and error checks, so it stays above them.
        if (fixturesState.value is TaggedValue.ValueOnly<*>) {
            val loadedFixtures = fixturesState.value.value
            if (loadedFixtures != null && loadedFixtures.isNotEmpty()) {
                lazyColumn.item { FirstFixtureItem(fixturesState, isEmbedded)(this) }
            }
        }

        // Placeholder rows while embedded or refreshing
        if (isEmbedded || refreshingState.value) {
            // Embedded or refreshing always takes priority: five placeholder rows replace the body
            // even when loading failed or the list is empty.
            lazyColumn.items(5, itemContent = LiveScoreLambdas.fixtureItemLambda)
            return
        }

        if (fixturesState.value !is TaggedValue.ValueOnly<*>) {
            lazyColumn.item { ErrorMessageItem(fixturesState)(this) }
            return
        }

        val fixturesList = fixturesState.value.value
        // Emptiness is judged on the flat list, but the rows below come from fixturesByLeague, so
        // the two must hold the same fixtures.
        if (fixturesList == null || fixturesList.isEmpty()) {
            lazyColumn.item { LiveScoreItem(liveScoreViewModel)(this) }
            return
        }

        var index = 0
        for (leagueId in fixturesByLeague.keys) {
            val leagueFixtures = fixturesByLeague[leagueId]
            if (!leagueFixtures.isNullOrEmpty()) {
                // index counts every key, empty ones included, so a divider comes before any
                // non-empty league that is not the first key. With keys A (empty) and B, B still
                // gets a divider.
                if (index != 0) {
                    lazyColumn.item(content = LiveScoreLambdas.headerItemLambda)
                }
                lazyColumn.stickyHeader { LeagueStickyHeader(leagueFixtures)(this) }
                // Two leagues of 3 and 2 fixtures give: sticky header, 3 rows, spacer, divider,
                // sticky header, 2 rows, spacer. FixtureIndexLookup fills the contentType slot.
                lazyColumn.items(
                    leagueFixtures.size,
                    null,
                    FixtureIndexLookup(leagueFixtures)
                ) { LiveFixtureItem(leagueFixtures)(this, it) }
                lazyColumn.item(content = LiveScoreLambdas.spacerItemLambda)
            }
            index++
        }
    }
}
