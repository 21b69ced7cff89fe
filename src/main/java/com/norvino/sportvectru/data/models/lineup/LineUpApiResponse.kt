/*
 * Top-level Gson wrapper for a lineup request: the list of lineup items plus the results count.
 */
package com.norvino.sportvectru.data.models.lineup

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class LineUpApiResponse(
    @SerializedName("response")
    val response: List<LineUpResponseItem>?,
    @SerializedName("results")
    val results: Int? = 0
)
