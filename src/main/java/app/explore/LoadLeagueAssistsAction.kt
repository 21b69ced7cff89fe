package app.explore

import androidx.lifecycle.viewModelScope
import com.norvino.sportvectru.data.models.Leagues
import com.norvino.sportvectru.dormain.presentation.viewmodel.StatisticsViewModel
import kotlinx.coroutines.launch
import app.coroutines.TopAssistsJob

// Retries loading the assists of a league
class LoadLeagueAssistsAction(
	private val leagues: Leagues,
	private val index: Int,
	private val model: StatisticsViewModel
) : () -> Unit {
	/**
	 * Each call launches a separate load in the view model scope, so it outlives the composable
	 * holding this action.
	 */
	override fun invoke() {
		// The one page, "For You", shows the trending league, as the top scorers do.
		val leagueId = if (leagues.id == 0) model.trendingLeagueState.value else leagues.id
		model.viewModelScope.launch {
			TopAssistsJob(model, index, leagueId)()
		}
	}
}
