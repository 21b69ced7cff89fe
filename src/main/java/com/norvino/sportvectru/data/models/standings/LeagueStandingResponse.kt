/*
 * Top-level Gson payload: a nullable list of StandingResponseItem under "response", plus the
 * integer results count.
 */
package com.norvino.sportvectru.data.models.standings

import com.google.gson.annotations.SerializedName

data class LeagueStandingResponse(
    @SerializedName("response")
    val response: List<StandingResponseItem>?,
    @SerializedName("results")
    val results: Int = 0
)
