package app.explore

import androidx.lifecycle.viewModelScope
import com.norvino.sportvectru.data.models.Leagues
import com.norvino.sportvectru.dormain.presentation.viewmodel.StatisticsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.coroutines.TopAssistsJob

// Loads the assists of the league shown on a pager page
class LoadAssistsCoroutine(
	private val leagues: Leagues,
	private val index: Int,
	private val model: StatisticsViewModel
) : suspend (CoroutineScope) -> Unit {
	/**
	 * Launches in the view model scope rather than the given scope, so the load keeps running if
	 * this effect is cancelled.
	 */
	override suspend fun invoke(scope: CoroutineScope) {
		// The one page, "For You", shows the trending league, as the top scorers do.
		val leagueId = if (leagues.id == 0) model.trendingLeagueState.value else leagues.id
		model.viewModelScope.launch {
			TopAssistsJob(model, index, leagueId)()
		}
	}
}
