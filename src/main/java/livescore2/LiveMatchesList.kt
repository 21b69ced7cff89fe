package livescore2

import a1.a_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import c0.j0_2
import com.norvino.sportvectru.data.models.Matchoftheweek
import com.norvino.sportvectru.data.models.livescore.FixtureResponseItem
import com.norvino.sportvectru.dormain.presentation.viewmodel.AppViewModel
import com.norvino.sportvectru.dormain.presentation.viewmodel.LiveScoreViewModel
import app.tagged.TaggedValue

class LiveMatchesList(
    private val matches: State<Matchoftheweek?>,
    private val fixturesState: State<TaggedValue<List<FixtureResponseItem>>>,
    private val isEmbedded: Boolean,
    private val fixturesByLeague: Map<Int, List<FixtureResponseItem>>,
    private val appViewModel: AppViewModel,
    private val refreshingState: MutableState<Boolean>,
    private val liveScoreViewModel: LiveScoreViewModel
) : Function1<j0_2, Unit> {

    override fun invoke(lazyColumn: j0_2) {
        val matchesOfWeek = matches.value
        if (matchesOfWeek != null) {
            // Match of the week, when present, is always the first row.
            lazyColumn.a(null, null, a_2(-2031810021, MatchOfTheWeekItem(matchesOfWeek, appViewModel), true))
        }

        if (fixturesState.value is TaggedValue.ValueOnly<*>) {
            val loadedFixtures = fixturesState.value.value
            if (loadedFixtures != null && loadedFixtures.isNotEmpty()) {
                // This is added before the placeholder check, so the first fixture still shows
                // while embedded or refreshing.
                lazyColumn.a(null, null, a_2(1939673758, FirstFixtureItem(fixturesState, isEmbedded), true))
            }
        }

        // Placeholder rows while embedded or refreshing
        if (isEmbedded || refreshingState.value) {
            c0.g0_2.b(lazyColumn, 5, null, LiveScoreLambdas.fixtureItemLambda, 6)
            // Returning here keeps error, empty and league rows out while placeholders show.
            return
        }

        if (fixturesState.value !is TaggedValue.ValueOnly<*>) {
            // Any state other than ValueOnly shows the error row instead of fixtures.
            lazyColumn.a(null, null, a_2(-150946666, ErrorMessageItem(fixturesState), true))
            return
        }

        val fixturesList = fixturesState.value.value
        if (fixturesList == null || fixturesList.isEmpty()) {
            // A null list and an empty list both end in the single LiveScoreItem row.
            lazyColumn.a(null, null, a_2(-1841867928, LiveScoreItem(liveScoreViewModel), true))
            return
        }

        var index = 0
        // Leagues appear in the map's key order.
        for (leagueId in fixturesByLeague.keys) {
            val leagueFixtures = fixturesByLeague[leagueId]
            if (!leagueFixtures.isNullOrEmpty()) {
                // index counts every key, including empty leagues, so the separator is skipped
                // only when the first key has fixtures.
                if (index != 0) {
                    lazyColumn.a(null, null, LiveScoreLambdas.headerItemLambda)
                }
                c0.g0_2.g(lazyColumn, null, a_2(849066345, LeagueStickyHeader(leagueFixtures), true), 3)
                lazyColumn.d(
                    leagueFixtures.size,
                    null,
                    FixtureIndexLookup(leagueFixtures),
                    a_2(-1091073711, LiveFixtureItem(leagueFixtures), true)
                )
                lazyColumn.a(null, null, LiveScoreLambdas.spacerItemLambda)
            }
            index++
        }
    }
}
