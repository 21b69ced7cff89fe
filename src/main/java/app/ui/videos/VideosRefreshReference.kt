/*
 * Wraps refreshVideos as a no-argument callback with a fixed scope, view model and loading flag,
 * so each invoke passes the same arguments.
 */
package app.ui.videos

import androidx.compose.runtime.MutableState
import com.norvino.sportvectru.dormain.presentation.viewmodel.VideosViewModel
import kotlinx.coroutines.CoroutineScope

class VideosRefreshReference(
    private val scope: CoroutineScope,
    private val viewModel: VideosViewModel,
    private val isLoading: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        refreshVideos(scope, viewModel, isLoading);
    }
}
