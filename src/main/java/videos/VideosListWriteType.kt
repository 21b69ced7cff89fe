package videos

import com.norvino.sportvectru.data.models.videos.VideosItem

/**
 * Its type is the Type that the insert uses to serialise the videos column.
 */
class VideosListWriteType : com.google.gson.reflect.TypeToken<ArrayList<VideosItem>>()
