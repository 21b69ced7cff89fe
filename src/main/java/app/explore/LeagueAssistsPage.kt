/*
 * Renders one assists pager page: it takes the league and load state at the page index, starts a
 * load for that league, and shows the list, an empty list, or an error with retry.
 */
package app.explore

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerScope
import com.norvino.sportvectru.data.models.Leagues
import com.norvino.sportvectru.data.models.player.PlayerResponseItem
import com.norvino.sportvectru.dormain.presentation.viewmodel.StatisticsViewModel
import app.home.ErrorState
import app.tagged.TaggedValue

// Content of one league page of the top assists pager
class LeagueAssistsPage(
	private val leagues: List<Leagues>,
	private val states: List<TaggedValue<List<PlayerResponseItem>>>,
	private val model: StatisticsViewModel
) {
	@ExperimentalPagerApi
	@ExperimentalMaterial3Api
	@Composable
	fun invoke(pagerScope: PagerScope, page: Int) {
		// Both lists are indexed by page, so each must hold at least page plus one entries.
		val leagueItem = leagues[page]
		val state = states[page]
		// Keyed on page alone, so loading restarts when the page changes, not on every
		// recomposition.
		LaunchedEffect(page, LoadAssistsCoroutine(leagueItem, page, model))
		when (state) {
			is TaggedValue.ValueOnly -> {
				state.value?.let { StatisticsList(it, false, "Assists") }
			}
			is TaggedValue.EmptyTagged -> {
				StatisticsList(emptyList(), true, "Assists")
			}
			else -> ErrorState(onRetry = LoadLeagueAssistsAction(leagueItem, page, model))
		}
	}
}
