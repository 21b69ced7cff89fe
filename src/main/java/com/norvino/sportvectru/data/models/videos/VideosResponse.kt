/*
 * Wraps the nullable list of video entries found under the response key.
 */
package com.norvino.sportvectru.data.models.videos

import json.JsonName

data class VideosResponse(
    @JsonName("response") val response: List<VideoResponseItem>?
)
