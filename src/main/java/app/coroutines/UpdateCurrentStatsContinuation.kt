/*
 * Loads player statistics for uid in the current season, which is read once at call time, and
 * writes every emission into standings.
 */
package app.coroutines

import app.tagged.TaggedValue
import com.norvino.sportvectru.dormain.presentation.viewmodel.StatisticsViewModel
import kotlinx.coroutines.flow.Flow

suspend fun StatisticsViewModel.updateCurrentStats(
    uid : Int
) {
    val season = this.season.value
    (dataRefs.leagueRef.standingsRepositoryInt.playerStats(
        uid, season
    ) as Flow<TaggedValue<*>>).collect(UpdateCurrentStatsCollector(this))
}
