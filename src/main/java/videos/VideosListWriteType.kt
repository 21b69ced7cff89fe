package videos

import com.norvino.sportvectru.data.models.videos.VideosItem

/**
 * Its b is the Type that the insert uses to serialise the videos column.
 */
class VideosListWriteType : ng.a_2<ArrayList<VideosItem>>()
