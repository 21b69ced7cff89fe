/*
 * StatisticsViewModel holds the statistics screens' state in StateFlows and two snapshot lists.
 * init sizes the lists to leagueList and starts loading the season and the trending league. Most
 * work is handed to jobs in app.coroutines that take this view model and write back into its
 * flows. Standings and player data come from the repository reached through dataRefs.
 */
package com.norvino.sportvectru.dormain.presentation.viewmodel

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutines.StandingsRefreshJob
import app.coroutines.TrendingLeagueContinuation
import app.coroutines.ViewPlayersContinuation
import app.coroutines.getCurrentSeasonContinuation
import app.coroutines.updateCurrentStats
import app.di2.Repositories
import app.remote.online.OnlineStore
import app.tagged.TaggedValue
import com.norvino.sportvectru.data.models.leagueList
import com.norvino.sportvectru.data.models.player.PlayerResponseItem
import com.norvino.sportvectru.data.models.standings.StandingResponseItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class StatisticsViewModel(
    internal val dataRefs: Repositories,
    internal val onlineStore: OnlineStore
) : ViewModel() {

    val standings = MutableStateFlow<TaggedValue<*>>(TaggedValue.EmptyTagged())
    /**
     * This returns the same MutableStateFlow as standings, so writing through either name changes
     * both.
     */
    val resultsState get() = standings

    /**
     * One cell per entry of leagueList, filled by TopScorersJob and TopAssistsJob.
     */
    val topScorers = mutableStateListOf<TaggedValue<List<PlayerResponseItem>>>()
    /**
     * Like topScorers, topAssists is a Compose snapshot list, so writes to a cell recompose its
     * readers.
     */
    val topAssists = mutableStateListOf<TaggedValue<List<PlayerResponseItem>>>()

    // Until the stored values arrive, the season and the trending league are the fallbacks of
    // their readers.
    val currentSeason = MutableStateFlow(2023)
    /**
     * season and currentSeason are separate flows. fetchStandings writes season, while
     * getLeagueStatistics reads currentSeason.
     */
    val season = MutableStateFlow(2023)
    val trendingLeagueState = MutableStateFlow(39)

    /**
     * selectedPlayer holds the chosen PlayerResponseItem, or null while none is chosen.
     */
    val selectedPlayer = MutableStateFlow<PlayerResponseItem?>(null)

    val repository get() = dataRefs.topScorersRef.standingsRepositoryInt

    init {
        // Adding one EmptyTagged per league keeps index i aligned with leagueList[i], so by-index
        // writes stay in range.
        repeat(leagueList.size) {
            topScorers.add(TaggedValue.EmptyTagged())
            topAssists.add(TaggedValue.EmptyTagged())
        }
        // This runs synchronously during construction, not in a launched coroutine.
        getCurrentSeasonContinuation(this)
        // The load runs in viewModelScope and is cancelled when the view model is cleared.
        viewModelScope.launch { TrendingLeagueContinuation(this@StatisticsViewModel).invokeSuspend() }
    }

    /**
     * updateCurrentStats runs on the IO dispatcher.
     */
    fun loadStandings(leagueId: Int) = viewModelScope.launch(Dispatchers.IO) { updateCurrentStats(leagueId) }

    fun fetchStandings(leagueId: Int, season: Int, refresh: Boolean) {
        // season is updated before the job starts, so its readers already see the requested
        // season.
        this.season.value = season
        StandingsRefreshJob(this, leagueId, season, refresh)()
    }

    /** The standings of a league and season; league 0 or -1 stands for the league given as teamId. */
    @Suppress("UNCHECKED_CAST")
    fun getStandings(seasonId: Int, teamId: Int, leagueId: Int) =
        repository.playerStats(if (leagueId != -1 && leagueId != 0) leagueId else teamId, seasonId) as Flow<TaggedValue<List<StandingResponseItem>>>

    /**
     * The cast is unchecked. A wrong element type only shows up when a collector uses an element.
     * The season is currentSeason's value at call time, and later changes do not affect the
     * returned flow.
     */
    @Suppress("UNCHECKED_CAST")
    fun getLeagueStatistics(leagueId: Int) = repository.playersByTeam(leagueId, currentSeason.value) as Flow<TaggedValue<*>>

    /**
     * The flow is cold. Each collection runs ViewPlayersContinuation again, and it emits into that
     * collector.
     */
    fun getSelectedPlayers() = flow { ViewPlayersContinuation(this@StatisticsViewModel).invokeSuspend(this) }
}
