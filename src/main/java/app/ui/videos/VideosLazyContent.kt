/*
 * Fills a lazy list from the videos state. While loading, it emits ten highlighted placeholder
 * cards built from entries with no videos. Once loaded, it emits one card per entry with its
 * position as videoId. If the list is null or empty, or the state is not ValueOnly, it emits a
 * single error row whose retry calls refreshVideos with the held scope, view model and loading
 * flag.
 */
package app.ui.videos

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.home.ErrorState
import app.tagged.TaggedValue
import com.norvino.sportvectru.data.models.videos.VideoResponseItem
import com.norvino.sportvectru.dormain.presentation.viewmodel.VideosViewModel
import kotlinx.coroutines.CoroutineScope
import video.VideoCard

class VideosLazyContent(
    private val loading: Boolean,
    private val state: State<TaggedValue<List<VideoResponseItem>?>>,
    private val scope: CoroutineScope,
    private val viewModel: VideosViewModel,
    private val isLoading: MutableState<Boolean>
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        if (loading) {
            // Placeholder rows while the first load is running
            lazyListScope.items(10) {
                VideoCard(VideoResponseItem(videos = null), highlighted = true)
            }
        } else {
            if (state.value is TaggedValue.ValueOnly<*>) {
                val videos = state.value.value
                if (videos.isNullOrEmpty()) {
                    lazyListScope.item {
                        ErrorState(onRetry = { refreshVideos(scope, viewModel, isLoading) })
                    }
                } else {
                    lazyListScope.itemsIndexed(videos) { index, item ->
                        VideoCard(item, videoId = index)
                    }
                }
            } else {
                // Any state other than ValueOnly, including EmptyTagged, gets the error row once
                // loading is false.
                lazyListScope.item {
                    ErrorState(onRetry = { refreshVideos(scope, viewModel, isLoading) })
                }
            }
        }
    }
}
