/*
 * The screen reads VideosViewModel from a composition local and collects its videosState. It also
 * keeps one local isLoading flag. The pull-refresh state, the indicator, the list content and
 * refreshVideos all share that same flag. A pull gesture invokes VideosRefreshReference as the
 * onRefresh callback. refreshVideos launches VideosRefreshCoroutine with true in the scope it is
 * given.
 */
package app.ui.videos

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.di.ViewModelProviders
import app.tagged.TaggedValue
import app.theme.Dimens
import app.ui.compose.NavBackTopBar
import com.norvino.sportvectru.R
import com.norvino.sportvectru.dormain.presentation.viewmodel.VideosViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The trending videos (route home_screen_videos): a card per video, placeholders while the first
 * load runs, pull to refresh.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun VideosScreen() {
    // The view model comes from the composition local, not from a viewModel() call here, so it is
    // whatever instance the surrounding provider supplies.
    val viewModel = ViewModelProviders.VideosViewModel.current
    // collectAsState recomposes the screen whenever the view model's flow emits a new TaggedValue.
    val videosState = viewModel.videosState.collectAsState()
    // Coroutines launched in this scope are cancelled when VideosScreen leaves the composition.
    val scope = rememberCoroutineScope()
    // Plain remember, not rememberSaveable, so after recreation the flag starts at false again.
    val isLoading = remember { mutableStateOf(false) }
    // isLoading.value is re-read on every recomposition. The indicator therefore follows whatever
    // the refresh code writes into the shared MutableState.
    val pullRefreshState = rememberPullRefreshState(isLoading.value, VideosRefreshReference(scope, viewModel, isLoading))

    // Only the Scaffold's top padding is applied to the content. The bottom inset is not applied.
    Scaffold(
        topBar = {
            NavBackTopBar(stringResource(R.string.trendingVideos))
        }
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .padding(top = paddingValues.calculateTopPadding())
                .pullRefresh(pullRefreshState)
        ) {
            // The first argument is true only while videosState still holds EmptyTagged, meaning
            // no value has arrived yet.
            LazyColumn(
                modifier = Modifier.fillMaxSize().padding(Dimens.screenPadding),
                verticalArrangement = Arrangement.spacedBy(20.dp),
                content = VideosLazyContent(videosState.value is TaggedValue.EmptyTagged, videosState, scope, viewModel, isLoading)
            )
            // The indicator is placed after the list in the same Box, so it draws over the list,
            // centred at the top.
            PullRefreshIndicator(isLoading.value, pullRefreshState, Modifier.align(Alignment.TopCenter))
        }
    }
}

/**
 * Forces a reload of the videos; isLoading stays up for the refresh indicator meanwhile.
 */
fun refreshVideos(scope: CoroutineScope, viewModel: VideosViewModel, isLoading: MutableState<Boolean>) {
    // The coroutine belongs to the caller's scope. With the screen's rememberCoroutineScope,
    // leaving the screen cancels the refresh midway.
    scope.launch { VideosRefreshCoroutine(viewModel, true, isLoading).refresh() }
}
