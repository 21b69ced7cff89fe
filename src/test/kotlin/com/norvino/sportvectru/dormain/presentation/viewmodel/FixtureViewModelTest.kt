package com.norvino.sportvectru.dormain.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import app.coroutines.GetAllFixturesContinuation
import app.coroutines.getFixtureH2h
import app.coroutines.loadFixture
import app.tagged.TaggedValue
import com.norvino.sportvectru.data.models.livescore.FixtureResponseItem
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.ContentViewModels
import testing.awaitValue
import java.time.LocalDate

/** The fixtures of a value, once it holds a list: ids by default. */
fun fixtures(value: TaggedValue<*>) = ((value as? TaggedValue.ValueOnly<*>)?.value as List<*>?)?.map { it as FixtureResponseItem }

fun ids(value: TaggedValue<*>) = fixtures(value)?.map { it.fixture?.id }?.toSet()

@RunWith(RobolectricTestRunner::class)
class FixtureViewModelTest {
    private val models = ContentViewModels()
    private val model = models.fixtures()

    @After
    fun close() = models.close()

    private fun pickDay(day: LocalDate, refresh: Boolean) {
        model.selectDate(day)
        model.viewModelScope.launch { GetAllFixturesContinuation(model, refresh).invokeSuspend() }
    }

    @Test
    fun todaysAndYesterdaysFixturesAreLoadedAtTheStart() {
        assertEquals(setOf(1035003, 1035004, 1035005, 1036002, 1036003), awaitValue { ids(model.liveFixturesState.value) })
        assertEquals(setOf(1035001, 1035002, 1036001), awaitValue { ids(model.fixturesState.value) })
    }

    @Test
    fun fixturesOfAChosenDateByLeagueAndAnEmptyDay() {
        pickDay(LocalDate.now().minusDays(1), refresh = true)
        val day = awaitValue { fixtures(model.resultsState.value) }
        assertEquals(setOf(1036001), day.filter { it.league?.id == 140 }.map { it.fixture?.id }.toSet())
        assertEquals(3, day.size)
        assertEquals(model.currentDate.value, awaitValue { model.selectedDate.value })
        pickDay(LocalDate.now().plusDays(30), refresh = false)
        // Another day without a refresh clears the list before loading it.
        assertEquals(emptySet<Int>(), awaitValue { ids(model.resultsState.value) })
    }

    @Test
    fun aServerErrorIsShownAsTheErrorStateAndRetried() {
        awaitValue { ids(model.liveFixturesState.value) }
        awaitValue { ids(model.fixturesState.value) }
        models.apis.server.failNext(500, "Internal Server Error")
        model.loadTodayFixtures(forceRefresh = true)
        assertTrue(awaitValue { model.liveFixturesState.value as? TaggedValue.TagOnly }.tag!!.contains("today's fixtures"))
        model.loadTodayFixtures()
        assertEquals(5, awaitValue { ids(model.liveFixturesState.value) }.size)
    }

    @Test
    fun aFixtureWithEventsLineupsStatisticsAndHeadToHead() {
        model.viewModelScope.launch { model.getFixture(1036003, false) }
        val fixture = awaitValue { model.upcomingFixturesState.value.value as FixtureResponseItem? }
        assertEquals(1036003, fixture.fixture?.id)
        assertTrue(fixture.events!!.isNotEmpty())
        assertEquals(2, fixture.lineup?.size)
        assertEquals(2, fixture.statistics?.size)
        model.viewModelScope.launch { model.getFixture(1035004, false) }
        assertEquals("1H", awaitValue { (model.upcomingFixturesState.value.value as FixtureResponseItem?)?.takeIf { it.fixture?.id == 1035004 } }.fixture?.status?.matchStatusShort)

        model.getFixtureH2h(529, 541)
        assertEquals(setOf(1036000, 1036003), awaitValue { ids(model.standingsState.value) })
        model.getFixtureH2h(40, 50)
        assertEquals(setOf(1035000, 1035001), awaitValue { ids(model.standingsState.value)?.takeIf { 1035000 in it } })
    }

    @Test
    fun aFixtureIsLoadedForItsPrediction() = runBlocking {
        var loading = false
        var loaded: FixtureResponseItem? = null
        model.loadFixture(1035003, { loading = true }, {}, { loaded = it })
        assertTrue(loading)
        assertEquals("FT", loaded?.fixture?.status?.matchStatusShort)
    }
}
