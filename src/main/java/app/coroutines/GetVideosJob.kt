/*
 * Fetches videos when videosState holds no value yet (EmptyTagged or TagOnly), when the invoke
 * flag forces a refresh, or when the current list is null or empty.
 */
package app.coroutines

import app.tagged.TaggedValue
import com.norvino.sportvectru.dormain.presentation.viewmodel.VideosViewModel

class GetVideosJob(private val viewModel: VideosViewModel, private val invoke: Boolean){
    suspend operator fun invoke ()= viewModel.videosState.value.let {
        if (it is TaggedValue.EmptyTagged || it is TaggedValue.TagOnly) {
            viewModel.fetchVideos()
        }else if (invoke){
            viewModel.fetchVideos()
        }else if ((it.value as List<*>?).isNullOrEmpty()){
            viewModel.fetchVideos()
        }
    }
}
