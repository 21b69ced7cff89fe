package com.norvino.sportvectru.data.models.videos

import com.google.gson.annotations.SerializedName as JsonName

/**
 * The list is nullable, so callers must handle null as well as empty.
 */
data class VideosResponse(
    @JsonName("response") val response: List<VideoResponseItem>?
)
