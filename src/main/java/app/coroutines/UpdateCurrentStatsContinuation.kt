package app.coroutines

import com.norvino.sportvectru.dormain.presentation.viewmodel.StatisticsViewModel

suspend fun StatisticsViewModel.updateCurrentStats(
    uid : Int
) {
    // The season is read once, so later season changes do not affect this collection.
    val season = this.season.value
    standingsRefs.leagueStandingsRef.repository.getStatsFlow(
        uid, season
    ).collect(UpdateCurrentStatsCollector(this))
}
