/*
 * Runs one reload of the videos, setting isLoading before calling loadVideos and clearing it two
 * seconds after that call returns.
 */
package app.ui.videos

import androidx.compose.runtime.MutableState
import com.norvino.sportvectru.dormain.presentation.viewmodel.VideosViewModel
import kotlinx.coroutines.delay

class VideosRefreshCoroutine(
    private val viewModel: VideosViewModel,
    private val force: Boolean,
    private val isLoading: MutableState<Boolean>
) {
    suspend fun refresh() {
        isLoading.value = true
        viewModel.loadVideos(force)
        // Keep the refresh indicator visible for a short while
        delay(2000L)
        isLoading.value = false
    }
}
