package app.coroutines

import com.norvino.sportvectru.data.models.player.PlayerResponseItem
import com.norvino.sportvectru.dormain.presentation.viewmodel.StatisticsViewModel

suspend fun StatisticsViewModel.storeStatsToRoomForLocalHistory(
    stats : PlayerResponseItem
) {
    // Stats are stored through awayStandingsRef, while updateCurrentStats reads through
    // leagueStandingsRef.
    standingsRefs.awayStandingsRef.repository.storeStats(stats)
}
