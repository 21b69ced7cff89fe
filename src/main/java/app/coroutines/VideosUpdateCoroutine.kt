package app.coroutines

import app.tagged.TaggedValue
import com.norvino.sportvectru.data.models.videos.VideoResponseItem
import com.norvino.sportvectru.dormain.presentation.viewmodel.VideosViewModel

/*
*  Collects the videos and assigns them to the videoState
* @see videoState
* */
suspend fun updateVideos(viewModel: VideosViewModel){
    // Each response replaces videoState. The call suspends until the flow completes.
    viewModel.youtubeRepository.getRemoteConfig().collect { response ->
        viewModel.videoState.value = response as TaggedValue<List<VideoResponseItem>>
    }
}
