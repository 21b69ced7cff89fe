package app.repository

import api.FeedApi

/**
 * Holds only the FeedApi dependency. No operations are defined on it.
 */
class VideosRepository(
    private val videosApi: FeedApi,
) {

}
