/*
 * Holds fixture, head-to-head, standings and result state for the fixture screens as flows of
 * TaggedValue, each starting as EmptyTagged. Loading is delegated to job classes and functions
 * that receive this view model, and most of them run on Dispatchers.IO within viewModelScope. The
 * selected day is held in a separate Date flow set from a LocalDate.
 */
package com.norvino.sportvectru.dormain.presentation.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norvino.sportvectru.data.models.livescore.FixtureResponseItem
import app.wiring.AppDependencies
import java.time.LocalDate
import java.time.ZoneId
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.tagged.TaggedValue
import app.coroutines.FixtureOddsState
import app.coroutines.GetFixtureContinuation
import app.coroutines.ResetFixtureH2hCoroutine
import app.coroutines.UpdateCurrentFixtureH2hJob
import app.coroutines.UpdateCurrentFixtureJob
import app.coroutines.UpdateFixtureHomeJob
import app.coroutines.getTodaysFixtures
import app.coroutines.updateTodaysFixture
import app.coroutines.updateYesterdaysFixtures

class FixtureViewModel(
    internal val fixtureRepository: AppDependencies,
) : ViewModel() {

    /**
     * Typed as a possibly null fixture list, unlike the upcoming, standings and results flows,
     * which accept any TaggedValue.
     */
    private val _liveFixturesState =
        MutableStateFlow<TaggedValue<out List<FixtureResponseItem>?>>(TaggedValue.EmptyTagged())
    /**
     * The getter returns the mutable flow, so callers can write to it directly.
     */
    val liveFixturesState get() = _liveFixturesState

    private val _upcomingFixturesState =
        MutableStateFlow<TaggedValue<*>>(TaggedValue.EmptyTagged())
    val upcomingFixturesState get() = _upcomingFixturesState

    private val _fixtureState =
        MutableStateFlow<TaggedValue<out List<FixtureResponseItem>?>>(TaggedValue.EmptyTagged())
    val fixturesState get() = _fixtureState

    /**
     * Today's fixtures go to liveFixturesState and yesterday's to fixturesState, both loaded on
     * IO.
     */
    init {
        // Runs before the flows declared below this block are initialised, because Kotlin
        // initialises members in declaration order.
        loadTodayFixtures()
        refreshIfEmpty()
    }

    private val _fixtureH2hState =
        MutableStateFlow<FixtureOddsState>(FixtureOddsState())

    private val _standingsState =
        MutableStateFlow<TaggedValue<*>>(TaggedValue.EmptyTagged())
    val standingsState get() = _standingsState

    private val _currentFixtureState =
        MutableStateFlow<TaggedValue<*>>(TaggedValue.EmptyTagged())
    val resultsState get() = _currentFixtureState

    /**
     * Separate from _currentDateF: selectDate does not update it.
     */
    val selectedDate = MutableLiveData<Date>()

    /**
     * Starts at the current time of day, while selectDate always sets midnight.
     */
    private val _currentDateF = MutableStateFlow(value = Calendar.getInstance().time)
    val currentDate get() = _currentDateF
    val currentDate2 get() = _currentDateF.asStateFlow()

    fun selectDate(date: LocalDate) {
        // Converts to midnight of that day in the device's time zone, then to a Date.
        _currentDateF.value = Date.from(date.atStartOfDay(ZoneId.systemDefault()).toInstant())
    }

    /**
     * Suspends the caller; force is passed unchanged to the continuation.
     */
    suspend fun getFixture(fixtureId: Int, force: Boolean) =
        GetFixtureContinuation(this, fixtureId, force).invokeSuspend(viewModelScope)

    /**
     * Loads the head to head of the two teams into standingsState.
     */
    internal fun loadFixtureRange(teamA: Int, teamB: Int) = viewModelScope.launch(Dispatchers.IO) {
        // The job is run through its invoke operator.
        UpdateCurrentFixtureH2hJob(this@FixtureViewModel, teamA, teamB)()
    }

    internal fun resetFixtureH2h() = ResetFixtureH2hCoroutine(this).run()

    fun loadTodayFixtures(forceRefresh: Boolean = false) = getTodaysFixtures(forceRefresh)

    fun fetchFixtures() {
        viewModelScope.launch(Dispatchers.IO) {
            // Each emission of today's fixtures, loading and error included, replaces
            // liveFixturesState.
            updateTodaysFixture(this@FixtureViewModel)
        }
    }

    fun reloadFixtures() = viewModelScope.launch(Dispatchers.IO) {
        updateYesterdaysFixtures(this@FixtureViewModel)
    }

    fun refreshIfEmpty() {
        // Reloads when nothing has been loaded, only a tag is present, or the list is null or
        // empty. A Success with an empty list therefore still triggers a reload.
        if (fixturesState.value is TaggedValue.EmptyTagged || fixturesState.value is TaggedValue.TagOnly || fixturesState.value.value.isNullOrEmpty()
        ) {
            reloadFixtures()
        }
    }

    companion object {
        /**
         * Companion helpers take the view model explicitly, so the jobs can be run from outside an
         * instance.
         */
        internal suspend fun loadFixturesForDay(model: FixtureViewModel) = UpdateFixtureHomeJob(model)()

        internal suspend fun loadFixturesAsync(model: FixtureViewModel, fixtureId: Int) = UpdateCurrentFixtureJob(model, fixtureId)()
    }
}
