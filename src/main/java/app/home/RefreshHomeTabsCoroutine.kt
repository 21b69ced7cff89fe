/*
 * Starts reloads on the live score, fixture, video and news view models in sequence, with a shared
 * MutableState flag around them that composables read to show refreshing.
 */
package app.home

import androidx.compose.runtime.MutableState

import com.norvino.sportvectru.dormain.presentation.viewmodel.FixtureViewModel
import com.norvino.sportvectru.dormain.presentation.viewmodel.LiveScoreViewModel
import com.norvino.sportvectru.dormain.presentation.viewmodel.NewsViewModel
import com.norvino.sportvectru.dormain.presentation.viewmodel.VideosViewModel

import kotlinx.coroutines.delay

// Refreshes every home tab and keeps the refreshing flag set for two seconds.
internal suspend fun refreshHomeTabs(
    liveScoreViewModel: LiveScoreViewModel,
    fixtureViewModel: FixtureViewModel,
    videosViewModel: VideosViewModel,
    newsViewModel: NewsViewModel,
    refreshing: MutableState<Boolean>,
) {
    // The flag is set first, so the indicator shows before any reload begins.
    refreshing.value = true
    liveScoreViewModel.pollLiveScores()
    fixtureViewModel.reloadFixtures()
    fixtureViewModel.fetchFixtures()
    videosViewModel.fetchVideos()
    newsViewModel.refresh()
    // The flag clears only once this two-second wait ends after the reload calls return.
    delay(2000L)
    refreshing.value = false
}
