/*
 * Holds the video list in a tagged state flow and starts loading it as soon as the view model is
 * built. loadVideos runs GetVideosJob on the view-model scope, and fetchVideos runs updateVideos
 * on the IO dispatcher; both jobs are handed the view model itself.
 */
package com.norvino.sportvectru.dormain.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutines.GetVideosJob
import app.coroutines.updateVideos
import app.tagged.TaggedValue
import com.norvino.sportvectru.data.models.videos.VideoResponseItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import videos.state.VideosHolder

class VideosViewModel(
    private val videosHolder: VideosHolder
) : ViewModel() {

    /**
     * Starts as EmptyTagged, the not-yet-loaded state, until a job writes to it.
     */
    val videosState = MutableStateFlow<TaggedValue<List<VideoResponseItem>?>>(TaggedValue.EmptyTagged())
    val videoState get() = videosState

    val youtubeRepository get() = videosHolder.videos.videosRepositoryInt

    init {
        loadVideos(false)
    }

    /**
     * Fetches only when nothing is loaded yet, when forced, or when the loaded list is empty.
     */
    fun loadVideos(force: Boolean) = viewModelScope.launch { GetVideosJob(this@VideosViewModel, force)() }

    fun fetchVideos() = viewModelScope.launch(Dispatchers.IO) { updateVideos(this@VideosViewModel) }
}
