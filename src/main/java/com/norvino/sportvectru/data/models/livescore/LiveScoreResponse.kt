/*
 * Wraps the list of fixture items from a JSON response, plus its result count.
 */
package com.norvino.sportvectru.data.models.livescore

import com.google.gson.annotations.SerializedName

data class LiveScoreResponse(
    @SerializedName("response") val response: List<FixtureResponseItem>?,
    @SerializedName("results") val results: Int? = 0
)
