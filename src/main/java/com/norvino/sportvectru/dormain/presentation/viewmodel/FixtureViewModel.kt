package com.norvino.sportvectru.dormain.presentation.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norvino.sportvectru.data.models.leagueListFootball
import app.wiring.AppDependencies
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

class FixtureViewModel(
    private val fixtureRepository: AppDependencies,
) : ViewModel() {

    private val _liveFixturesState =
        MutableStateFlow<TaggedValue<out List<MatchPreviewItem>?>>(TaggedValue.EmptyTagged())

    private val _upcomingFixturesState =
        MutableStateFlow<TaggedValue<out List<MatchPreviewItem>?>>(TaggedValue.EmptyTagged())

    private val _fixtureState =
        MutableStateFlow<TaggedValue<kotlin.collections.List<MatchPreviewItem>>>(TaggedValue.EmptyTagged())
    val fixturesState get() = _fixtureState.asStateFlow()

    /**
     * loadTodayFixtures only launches on IO, so refreshIfEmpty normally still sees the initial
     * EmptyTagged state and starts fetchFixtures as well.
     */
    init {
        loadTodayFixtures()
        refreshIfEmpty()
    }

    private val _fixtureH2hState =
        MutableStateFlow<FixtureOddsState>(FixtureOddsState())

    private val _standingsState =
        MutableStateFlow<TaggedValue<out List<MatchPreviewItem>?>>(TaggedValue.EmptyTagged())

    private val _currentFixtureState =
        MutableStateFlow<TaggedValue<out List<MatchPreviewItem>>>(TaggedValue.EmptyTagged())

    private val currentDate = MutableLiveData<Date>()

    private val _currentDateF = MutableStateFlow(value = Calendar.getInstance().time)
    val currentDate2 get() = _currentDateF.asStateFlow()

    /**
     * Fetches one league by its index into leagueListFootball and yields the first emission, or
     * null if the flow ends empty.
     */
    private fun loadLeagueFixturesAsync(leagueIndex: Int) = viewModelScope.async(Dispatchers.IO) {
        fixtureRepository.fixturesApi
            .refreshDataNou(
                league = leagueListFootball[leagueIndex],
                date = _currentDateF.value.toString()
            )
            .firstOrNull()
    }

    /**
     * The end is exclusive, so (0, 3) fetches leagues 0, 1 and 2 in parallel and waits for all
     * three.
     */
    private fun loadFixtureRange(start: Int, end: Int) = viewModelScope.launch(Dispatchers.IO) {
        (start until end).map { loadLeagueFixturesAsync(it) }.awaitAll()
    }

    private fun loadTodayFixtures(forceRefresh: Boolean = false) = viewModelScope.launch(Dispatchers.IO) {

        // A missing response or missing data becomes an empty list.
        val fixturesResponse =
            fixtureRepository.fixturesApi.data(forcedRefresh = forceRefresh).firstOrNull()?.data.orEmpty()
        val listApi = fixturesResponse.filter {
            FixtureStatus.statusTobo(
                it.fixture.status.short
            )
        }
        val listLocal =
            fixtureRepository.todayFixturesDao.getAllTodayFixtures().map { localFixture -> localFixture.toMatchPreviewItem() }
        // Stored fixtures take precedence. Local hashes {1, 2} and API ids {2, 3} give the two
        // stored rows plus API fixture 3.
        val localMatchHash: Set<Int> = listLocal.map { it.uniqueHash }.toSet()
        val filterQuery = listLocal + (listApi.filterNot { it.uniqueId in localMatchHash }
            .map { it.toMatchPreviewItem() })
        val filteredApi = listApi.filterNot { it.uniqueId in localMatchHash }

        // The table is seeded only while it is empty. Once it has rows, new API fixtures are shown
        // but not saved here.
        if (listLocal.isEmpty() && filteredApi.isNotEmpty()) {
            fixtureRepository.todayFixturesDao.insertTodayFixtures(filteredApi.toTodayEntity())
        }
        _fixtureState.update { TaggedValue(filterQuery.sortLeaguesAndTeams()) }
        Log.d("wer", filterQuery.size.toString())
        Log.d("wer", listApi.size.toString())
        Log.d("wer", listLocal.size.toString())

    }

    fun fetchFixtures() {
        viewModelScope.launch(Dispatchers.IO) {
            // Data only writes new fixtures to the table and leaves _fixtureState as it was.
            // Loading, Error and EmptyData replace the state, with EmptyData shown as an Error.
            fixtureRepository.fixturesApi.data().collect { apiState ->
                when (apiState) {
                    is TaggedValue.Data -> {

                        // Only rows passing the status filter count as already stored, so API
                        // fixtures matching filtered-out rows go to insertTodayFixtures again.
                        val listdb =
                            fixtureRepository.todayFixturesDao.getAllTodayFixtures()
                                .map { it.toMatchPreviewItem() }
                                .filter { FixtureStatus.statusTobo(it.status) }
                        val idMap = listdb.map { it.uniqueHash }.toSet()
                        fixtureRepository.todayFixturesDao.insertTodayFixtures(
                            apiState.value.data.filterNot { it.uniqueId in idMap }.toTodayEntity()
                        )
                        Log.d("wer", apiState.value.data.size.toString())
                    }

                    is TaggedValue.Loading ->
                        _fixtureState.update {
                            TaggedValue.Loading()
                        }

                    is TaggedValue.Error ->
                        _fixtureState.update {
                            TaggedValue.Error(apiState.message)
                        }

                    is TaggedValue.EmptyData -> _fixtureState.update {
                        TaggedValue.Error(
                            "E"
                        )
                    }
                }
            }
        }
    }

    fun reloadFixtures() = viewModelScope.launch(Dispatchers.IO) {
        val previewF =
            fixtureRepository.fixturesApi.data().firstOrNull()?.data?.filter { FixtureStatus.statusTobo(it.fixture.status.short) }
        // Shows the filtered API list alone, without stored fixtures. A missing response gives
        // TaggedValue(null).
        _fixtureState.update { TaggedValue(previewF?.map { it.toMatchPreviewItem() }) }
    }

    private fun refreshIfEmpty() {
        // Also refetches when a list is present but null or empty.
        if (fixturesState.value is TaggedValue.EmptyTagged || fixturesState.value is TaggedValue.TagOnly || fixturesState.value.value.isNullOrEmpty()
        ) {
            fetchFixtures()
        }
    }

    private fun mockFixturesEvents() {
        viewModelScope.launch {
            val resepen = MockDataProvider.mockHomeScreen()
            _fixtureState.update { TaggedValue(resepen) }
        }


    }


}
