package videos

import com.norvino.sportvectru.data.models.videos.VideosItem

/**
 * Its type is the Type that getAll uses to parse the videos column.
 */
class VideosListType : com.google.gson.reflect.TypeToken<ArrayList<VideosItem>>()
