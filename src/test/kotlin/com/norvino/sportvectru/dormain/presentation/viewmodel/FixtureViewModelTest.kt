package com.norvino.sportvectru.dormain.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import app.coroutines.GetAllFixturesContinuation
import app.tagged.TaggedValue
import com.norvino.sportvectru.data.models.livescore.FixtureResponseItem
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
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

    // The loaded day is stored as the selected date; another day without a refresh is loaded in
    // place of the held list (the branch that clears it first)
    @Test
    fun aLoadedDayIsStoredAndAnotherDayWithoutARefreshIsLoaded() {
        pickDay(LocalDate.now().minusDays(1), refresh = true)
        awaitValue { ids(model.resultsState.value) }
        assertEquals(model.currentDate.value, awaitValue { model.selectedDate.value })
        pickDay(LocalDate.now().plusDays(30), refresh = false)
        assertEquals(emptySet<Int>(), awaitValue { ids(model.resultsState.value) })
    }

}
