/*
 * Serves the video feed from a local DAO cache refreshed over the network. The flow emits
 * EmptyTagged, then the cached list if it is non-empty, then any error tag, and finally whatever
 * the DAO holds. A successful fetch replaces the whole cache; a failed one leaves the old rows, so
 * the last emission still shows them.
 */
package app.repository

import app.api.RemoteConfigApi
import app.repository.VideosService
import api.FeedApi
import app.tagged.TaggedValue
import app.tagged.TaggedValue.DefaultValueTagged
import app.tagged.TaggedValue.EmptyTagged
import app.tagged.TaggedValue.TagOnly
import app.tagged.TaggedValue.ValueOnly
import com.norvino.sportvectru.data.models.videos.VideoResponseItem
import com.norvino.sportvectru.data.models.videos.VideosResponse
import kotlinx.coroutines.flow.flow
import retrofit2.Response
import videos.VideosDao

class VideosRepository(private val api: VideosService,private val videosDao: VideosDao) :RemoteConfigApi {
	private val errorMessage ="Couldn't get online fixtures, check your network settings"

	override fun getRemoteConfig() =  flow{
		emit(EmptyTagged())
		// cached videos are emitted first, then the cache is refreshed from the network
		val offlineVideos = videosDao.getAll()
		if (offlineVideos.isNotEmpty()) emit(ValueOnly(offlineVideos))
		try {
			val result = mapVideosResponse(api.videosApi.fetchFeed())
			if (result is ValueOnly) {
				// Clearing before inserting keeps videos dropped from the feed out of the cache.
				videosDao.deleteAll()
				result.value?.let { videosDao.insertAll(it) }
			} else emit(result)

		}catch (e:Exception){
			emit(TagOnly(e.message.toString()))
		}

		// Re-reads after the refresh and also runs after errors, so collectors always end on the
		// stored list.
		emit(ValueOnly(videosDao.getAll()))
	}



	/**
	 * Checks run in order: a timeout message, then code 402, then a non-empty body, then the
	 * generic error.
	 */
	private fun mapVideosResponse(response: Response<VideosResponse>): TaggedValue<List<VideoResponseItem>>{
		return when {
			response.message().toString().contains("timeout") -> {
				TagOnly("Timeout")
			}
			response.code() == 402 ->
				TagOnly("API Key Limited.")
			response.body()?.response.isNullOrEmpty().not() ->{
				// A non-empty body on an unsuccessful response becomes DefaultValueTagged, which
				// getRemoteConfig emits as an error.
				if (response.isSuccessful) ValueOnly(response.body()?.response!!)
				else DefaultValueTagged( "No internet connection")
			}
			else -> {TagOnly(errorMessage)}
		}
	}

}

class VideosService(
    val videosApi: FeedApi,
) {

}
