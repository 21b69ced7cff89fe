/*
 * Holds one RemoteConfigApi instance, set at construction and exposed read-only as
 * videosRepositoryInt.
 */
package videos.state

import app.api.RemoteConfigApi

class VideosRepositoryHolder(
    val videosRepositoryInt: RemoteConfigApi
)
