package com.norvino.sportvectru.dormain.presentation.viewmodel

import app.coroutines.TopAssistsJob
import app.coroutines.TopScorersJob
import app.coroutines.storeStatsToRoomForLocalHistory
import app.tagged.TaggedValue
import com.google.firebase.firestore.FirebaseFirestore
import com.norvino.sportvectru.data.models.player.PlayerResponseItem
import com.norvino.sportvectru.data.models.standings.StandingResponseItem
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.ContentViewModels
import testing.awaitValue

@RunWith(RobolectricTestRunner::class)
class StatisticsViewModelTest {
    private val models = ContentViewModels()
    private val season = FirebaseFirestore.getInstance().collection("season")

    @After
    fun close() {
        season.document("current_season").delete()
        season.document("trending_league").delete()
        models.close()
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> list(value: TaggedValue<*>) = (value as? TaggedValue.ValueOnly<*>)?.value as List<T>?

    private fun firstPlayer(value: TaggedValue<*>) = list<PlayerResponseItem>(value)?.first()?.playerDetails?.name

    @Test
    fun theCurrentSeasonAndTheTrendingLeagueComeFromTheStore() {
        season.document("current_season").set(mapOf("year" to 2024))
        season.document("trending_league").set(mapOf("league_id" to 140))
        val model = models.statistics()
        assertEquals(2024, awaitValue { model.currentSeason.value.takeIf { it != 2023 } })
        assertEquals(140, awaitValue { model.trendingLeagueState.value.takeIf { it != 39 } })
    }

    @Test
    fun standingsOfALeagueAndSeasonThenOfAnotherLeague() {
        val model = models.statistics()
        model.fetchStandings(39, 2023, false)
        val table = awaitValue { list<StandingResponseItem>(model.standings.value) }.single()
        assertEquals(39, table.league.id)
        assertEquals(4, table.league.standings!!.single().size)
        model.fetchStandings(140, 2023, false)
        assertEquals(140, awaitValue { list<StandingResponseItem>(model.standings.value)?.single()?.league?.takeIf { it.id != 39 } }.id)
    }

    @Test
    fun aStandingsServerErrorIsShownAndRetried() {
        val model = models.statistics()
        models.apis.server.failNext(500, "Internal Server Error")
        model.fetchStandings(39, 2023, false)
        assertTrue(awaitValue { model.standings.value as? TaggedValue.TagOnly }.tag!!.startsWith("No standings"))
        model.fetchStandings(39, 2023, false)
        assertEquals(39, awaitValue { list<StandingResponseItem>(model.standings.value) }.single().league.id)
    }

    @Test
    fun topScorersAndTopAssists() = runBlocking {
        val model = models.statistics()
        // The jobs take the page's cell first, then the league.
        TopScorersJob(model, 1, 39)()
        TopAssistsJob(model, 1, 39)()
        assertEquals("E. Haaland", firstPlayer(model.topScorers[1]))
        assertEquals("C. Palmer", firstPlayer(model.topAssists[1]))
        assertEquals("E. Haaland", firstPlayer(model.getLeagueStatistics(39).toList().last()))
    }

    @Test
    fun aPlayerFoundByLeagueAndNameIsKeptInTheViewedHistory() = runBlocking {
        val model = models.statistics()
        assertEquals(emptyList<PlayerResponseItem>(), model.getSelectedPlayers().toList().single())
        val found = list<PlayerResponseItem>(model.repository.playerByName(39, "sal").toList().last() as TaggedValue<*>)!!.single()
        model.selectedPlayer.value = found
        model.storeStatsToRoomForLocalHistory(found)
        assertEquals(listOf(found.playerDetails?.name), model.getSelectedPlayers().toList().single().map { it.playerDetails?.name })
    }
}
