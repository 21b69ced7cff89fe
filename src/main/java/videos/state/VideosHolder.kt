/*
 * Wraps one VideosRepositoryHolder, fixed at construction and exposed read-only as videos.
 */
package videos.state

class VideosHolder(
    val videos: VideosRepositoryHolder
)
