package app.coroutines

import com.norvino.sportvectru.data.models.player.PlayerResponseItem
import com.norvino.sportvectru.dormain.presentation.viewmodel.StatisticsViewModel

suspend fun StatisticsViewModel.storeStatsToRoomForLocalHistory(
    stats : PlayerResponseItem
) {
    // Stats are stored through awayRef, while updateCurrentStats reads through leagueRef.
    dataRefs.awayRef.standingsRepositoryInt.savePlayer(stats)
}
