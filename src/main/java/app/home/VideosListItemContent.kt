/*
 * Returns a lazy list item lambda that leaves a 40 dp gap and then renders VideosSection.
 */
package app.home

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.norvino.sportvectru.data.models.videos.VideoResponseItem
import com.norvino.sportvectru.dormain.presentation.viewmodel.VideosViewModel

import app.tagged.TaggedValue

/**
 * The videos provider is called inside the lambda, so the current result and refreshing value are
 * read each time the item composes.
 */
internal fun VideosListItemContent(
    videos: () -> TaggedValue<List<VideoResponseItem>?>,
    videosViewModel: VideosViewModel,
    refreshing: MutableState<Boolean>,
): @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(40.dp))
    VideosSection(videos(), refreshing.value, videosViewModel)
}
