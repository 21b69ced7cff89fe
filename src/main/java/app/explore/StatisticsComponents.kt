/*
 * Builds a Compose screen that lists players' statistics for a league. StatisticsScreen hosts a
 * pager limited to the first league and starts a load through loadStatistics each time a page is
 * composed. It then reads that page's entry from the view model's topScorers list. StatisticsList
 * turns the entry into a header plus rows: four shimmering placeholder rows while the entry is
 * absent or EmptyTagged, a "No statistics" line for an empty list, and otherwise one PlayerRow per
 * player. PlayerRow uses the same 1:6:5:2 column weights as StatisticsHeader so the columns line
 * up. Tapping a loaded row stores that player in the view model before the details are opened.
 */
package app.explore

import androidx.annotation.DrawableRes
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import coil.compose.AsyncImage
import coil.imageLoader
import dev.chrisbanes.snapper.ExperimentalSnapperApi
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerDefaults
import com.google.accompanist.pager.rememberPagerState
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material3.shimmer
import com.google.accompanist.placeholder.placeholder
import com.norvino.sportvectru.R
import com.norvino.sportvectru.data.models.leagueList
import com.norvino.sportvectru.data.models.player.PlayerResponseItem
import com.norvino.sportvectru.dormain.presentation.viewmodel.StatisticsViewModel
import app.ui.TextComponents
import app.di.ViewModelProviders
import app.home.HomeScreenTabLayout
import app.coroutines.TopScorersJob
import app.tagged.TaggedValue
import app.theme.Dimens
import kotlinx.coroutines.launch

/**
 * Shows a square image cropped to a circle from a URL. The same drawable serves as both the
 * loading placeholder and the error image, so a blank URL (PlayerRow passes "" when there is no
 * player) ends up showing the drawable.
 */
@Composable
fun PlayerPhoto(
    modifier: Modifier,
    photo: String,
    @DrawableRes placeholder: Int = R.drawable.def_club_logo
) {
    AsyncImage(
        model = photo,
        contentDescription = null,
        modifier = modifier.aspectRatio(1f).clip(CircleShape),
        placeholder = painterResource(id = placeholder),
        error = painterResource(id = placeholder),
        contentScale = ContentScale.Crop
    )
}

/**
 * Column captions for the rows below, weighted 1, 6, 5 and 2 out of 14 to match PlayerRow. The "#"
 * column therefore takes 1/14 of the width left after spacing, and Name takes 6/14.
 */
@Composable
fun StatisticsHeader(
    title: String = "Goals"
) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(Dimens.ScreenPadding),
            horizontalArrangement = Arrangement.spacedBy(5.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            TextComponents.drawLabel(
                text = "#",
                modifier = Modifier.weight(1f),
                maxLines = 1
            )
            TextComponents.drawLabel(
                text = "Name",
                modifier = Modifier.weight(6f),
                maxLines = 1
            )
            TextComponents.drawLabel(
                text = "Club",
                modifier = Modifier.weight(5f),
                textAlign = TextAlign.Start,
                maxLines = 1
            )
            // Only this last caption varies. It defaults to "Goals", the same default
            // StatisticsList uses to pick which number each row shows.
            TextComponents.drawLabel(
                text = title,
                modifier = Modifier.weight(2f),
                maxLines = 1
            )
        }
        Divider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 1.dp,
            color = MaterialTheme.colorScheme.onBackground
        )
    }
}

/**
 * Stacks the header above a lazy list. The isAssists flag overrides the data: when true,
 * statistics is ignored and four placeholder rows are drawn instead.
 */
@Composable
fun StatisticsList(
    statistics: List<PlayerResponseItem>,
    isAssists: Boolean = false,
    title: String = "Goals"
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(10.dp),
        modifier = Modifier.fillMaxWidth()
    ) {
        StatisticsHeader(
            title = title
        )

        LazyColumn(
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Every placeholder row gets item = null and isLast = true, which turns on the shimmer
            // in PlayerRow and makes its click do nothing.
            if (isAssists) {
                // Placeholder rows shown while the list is loading
                items(4) { index ->
                    PlayerRow(item = null, index = index, isLast = true)
                }
            } else {
                if (statistics.isEmpty()) {
                    item {
                        Text("No statistics")
                    }
                } else {
                    // isFirst follows the title. With the default "Goals" it is false and each row
                    // shows the goals total; any other title, such as "Assists", makes rows show
                    // assists.
                    itemsIndexed(statistics) { index, data ->
                        PlayerRow(
                            data,
                            index,
                            isFirst = title != "Goals"
                        )
                    }
                }
            }
        }
    }
}

@OptIn(ExperimentalPagerApi::class, ExperimentalMaterial3Api::class, ExperimentalSnapperApi::class)
@Composable
fun StatisticsScreen() {
    val pagerState = rememberPagerState()
    // Wrapped in remember so the one-element list is built once per composition, not on each
    // recomposition. The pager count below is therefore at most 1.
    val leagues = remember { leagueList.take(1) }
    val viewModel = ViewModelProviders.StatisticsViewModel.current
    val players = viewModel.topScorers
    // Kept as a State rather than read here, so loadStatistics reads the league id only at the
    // moment each load starts.
    val leagueId = viewModel.trendingLeagueState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // The constant key sets this effect up once. When the screen leaves composition, Coil's
    // in-memory image cache is cleared, if one exists, freeing the player photos it held.
    DisposableEffect(true) {
        onDispose {
            context.imageLoader.memoryCache?.clear()
        }
    }
    Scaffold(
        topBar = {
            TopAppBar(title = { Text(text = "Statistics") })
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(top = paddingValues.calculateTopPadding())
                .padding(Dimens.ScreenPadding)
        ) {
            HomeScreenTabLayout(pagerState, leagues)
            // With user scrolling off, the page changes only through pagerState. Any programmatic
            // page change snaps over a 1000 ms linear tween.
            HorizontalPager(
                count = leagues.size,
                modifier = Modifier.fillMaxWidth().fillMaxSize(),
                state = pagerState,
                verticalAlignment = Alignment.Top,
                flingBehavior = PagerDefaults.flingBehavior(
                    state = pagerState,
                    snapAnimationSpec = tween(durationMillis = 1000, easing = LinearEasing)
                ),
                userScrollEnabled = false
            ) { page ->
                LaunchedEffect(page) {
                    // Keyed on page, so the load runs each time the page enters composition.
                    // The page's league is the trending league read from the view model.
                    loadStatistics(viewModel, leagueId, leagues[page].id, page)
                }
                // players is indexed by pager page. Until this page's entry is loaded, result is
                // EmptyTagged and loading rows are shown.
                val result = players.getOrNull(page)
                // A null entry (no list element yet for this page) and an EmptyTagged one both
                // select the placeholder rows. orEmpty turns a null value into an empty list.
                StatisticsList(
                    statistics = result?.value.orEmpty(),
                    isAssists = result == null || result is TaggedValue.EmptyTagged
                )
            }
        }
    }
}


/**
 * item may be null for placeholder rows, in which case every text falls back to "". isLast drives
 * both the shimmer and the click guard, and isFirst picks assists over goals total for the last
 * column.
 */
@Composable
fun PlayerRow(item: PlayerResponseItem?, index: Int, isFirst: Boolean = false, isLast: Boolean = false) {
    val shape = MaterialTheme.shapes.medium
    val player = item?.playerDetails
    val statistics = item?.statistics
    val viewModel = ViewModelProviders.StatisticsViewModel.current
    val appViewModel = ViewModelProviders.AppViewModel.current
    // The row's rank picks its fill: index 0 uses primary, index 1 uses secondary, and index 2 and
    // later use surface.
    val color = when (index) {
        0 -> MaterialTheme.colorScheme.primary
        1 -> MaterialTheme.colorScheme.secondary
        else -> MaterialTheme.colorScheme.surface
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .placeholder(
                visible = isLast,
                color = MaterialTheme.colorScheme.outline.copy(alpha = 0.1f),
                highlight = PlaceholderHighlight.shimmer()
            )
            .background(color, shape)
            .clickable {
                // Placeholder rows ignore taps. For real rows, the player is stored in
                // selectedPlayer before openPlayerDetails is called, so the value is set by the
                // time the details open.
                if (!isLast) {
                    viewModel.selectedPlayer.value = item
                    appViewModel.openPlayerDetails()
                }
            }
            .padding(Dimens.ScreenPadding)
            .clip(shape),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Rank is shown one-based, so index 0 displays "1".
        TextComponents.drawSubtitle(
            text = (index + 1).toString(),
            modifier = Modifier.weight(1f),
            maxLines = 1
        )
        Row(
            modifier = Modifier.weight(6f),
            horizontalArrangement = Arrangement.spacedBy(5.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            PlayerPhoto(
                Modifier.weight(1f),
                photo = player?.photo ?: "",
                placeholder = R.drawable.person_ho
            )
            TextComponents.drawSubtitle(
                text = player?.name ?: "",
                modifier = Modifier.weight(5f),
                maxLines = 1
            )
        }
        // Only the first statistics entry is used, and getOrNull keeps an empty statistics list
        // from throwing.
        TextComponents.drawSubtitle(
            text = statistics?.getOrNull(0)?.team?.name ?: "",
            modifier = Modifier.weight(5f),
            maxLines = 1
        )
        // If any link in this chain is null, Kotlin's toString on a nullable value yields the text
        // "null" rather than an empty string.
        TextComponents.drawSubtitle(
            text = if (isFirst) statistics?.getOrNull(0)?.goals?.assists.toString() else statistics?.getOrNull(0)?.goals?.total.toString(),
            modifier = Modifier.weight(2f),
            textAlign = TextAlign.End,
            maxLines = 1
        )
    }
}

/**
 * Starts one TopScorersJob for the given pager index in the view model's scope. It returns at once
 * without waiting for the job.
 */
fun loadStatistics(
    viewModel: StatisticsViewModel,
    leagueId: State<Int>,
    season: Int,
    index: Int,
) {
    // The league id is captured before launching, so a later change to the trending league does
    // not affect a job that has already started.
    val currentLeagueId = leagueId.value
    // viewModelScope is tied to the view model rather than to the LaunchedEffect that calls this,
    // so leaving the page does not cancel a load that is already running.
    viewModel.viewModelScope.launch {
        TopScorersJob(viewModel, index, currentLeagueId)()
    }
}
