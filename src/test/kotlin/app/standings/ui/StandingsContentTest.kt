package app.standings.ui

import app.tagged.TaggedValue
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.ContentViewModels

/** The standings that StandingsContent collects: a league's, the view model's league for league 0, none for a past season. */
@RunWith(RobolectricTestRunner::class)
class StandingsContentTest {
    private val models = ContentViewModels()
    private val model = models.statistics()

    @After
    fun close() = models.close()

    private fun standings(season: Int, teamId: Int, leagueId: Int) =
        runBlocking { model.getStandings(season, teamId, leagueId).toList().last() }

    @Test
    fun standingsOfALeagueOfTheTrendingLeagueAndOfASeasonWithout() {
        assertEquals(140, standings(2023, 39, 140).value!!.single().league.id)
        assertEquals(39, standings(2023, 39, 0).value!!.single().league.id)
        assertTrue(standings(2022, 39, 140).tag!!.isNotEmpty())
    }
}
