package app.coroutines

import com.norvino.sportvectru.dormain.presentation.viewmodel.VideosViewModel

/*
*  Collects the videos and assigns them to the videoState
* @see videoState
* */
suspend fun updateVideos(viewModel: VideosViewModel){
    // Each response replaces videoState. The call suspends until the flow completes.
    viewModel.youtubeRepository.getYouTubeVideos().collect { response ->
        viewModel.videoState.value = response
    }
}
