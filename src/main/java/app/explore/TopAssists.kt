/*
 * Builds the top assists screen: a scaffold with a top bar, then a tab row and a horizontal pager
 * sharing one pager state, where each page shows a league's assists from the statistics view
 * model. The league list is cut to its first entry, so the pager has one page.
 */
package app.explore

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.di.ViewModelProviders
import app.home.HomeScreenTabLayout
import app.theme.Dimens
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerDefaults
import com.google.accompanist.pager.rememberPagerState
import com.norvino.sportvectru.data.models.leagueList
import dev.chrisbanes.snapper.ExperimentalSnapperApi

@ExperimentalPagerApi
@ExperimentalMaterial3Api
@OptIn(ExperimentalSnapperApi::class)
@Composable
fun TopAssists() {
	val pager = rememberPagerState()
	// Remembered so the same one-item list is kept across recompositions.
	val leagueItems = remember { leagueList.take(1) }
	val model = ViewModelProviders.StatisticsViewModel.current
	// Indexed by page inside LeagueAssistsPage, so it needs an entry for every league page.
	val items = model.topAssists
	val context = LocalContext.current
	// Keyed on a constant, so it is set up once on entering composition and disposed on leaving.
	DisposableEffect(true) { AdDisposableEffect(context) }
	Scaffold(topBar = TopAssistsLambdas.topAssistsLambda) { inner ->
		val snap = PagerDefaults.flingBehavior(pager, snapAnimationSpec = tween(1000, easing = LinearEasing))
		Column(
			Modifier
				.padding(top = inner.calculateTopPadding())
				.padding(Dimens.spacingSmall),
			Arrangement.Top,
			Alignment.Start,
		) {
			HomeScreenTabLayout(pagerState = pager, leagues = leagueItems)
			// Swiping is off, so pages change only through the pager state.
			HorizontalPager(
				count = leagueItems.size,
				modifier = Modifier.fillMaxSize(),
				state = pager,
				verticalAlignment = Alignment.Top,
				flingBehavior = snap,
				userScrollEnabled = false,
			) { page ->
				LeagueAssistsPage(leagueItems, items, model).invoke(this, page)
			}
		}
	}
}
