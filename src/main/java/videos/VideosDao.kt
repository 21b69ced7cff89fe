/*
 * Declares suspending bulk insert, delete-all and read-all operations over VideoResponseItem
 * records.
 */
package videos

import com.norvino.sportvectru.data.models.videos.VideoResponseItem

interface VideosDao {

    suspend fun insertAll(videos: List<VideoResponseItem>)

    suspend fun deleteAll()

    suspend fun getAll(): List<VideoResponseItem>

}
