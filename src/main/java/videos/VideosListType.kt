package videos

import com.norvino.sportvectru.data.models.videos.VideosItem

/**
 * Its b is the Type that getAll uses to parse the videos column.
 */
class VideosListType : ng.a_2<ArrayList<VideosItem>>()
