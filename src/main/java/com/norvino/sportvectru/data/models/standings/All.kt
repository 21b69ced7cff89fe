/*
 * Gson maps the JSON keys onto these fields. Unlike Home and Away, the counts here are strings
 * defaulting to "0", and Goals is nested.
 */
package com.norvino.sportvectru.data.models.standings

import com.google.gson.annotations.SerializedName

data class All(
    @SerializedName("lose")
    val lose: String? = "0",
    @SerializedName("draw")
    val draw: String? = "0",
    @SerializedName("played")
    val played: String? = "0",
    @SerializedName("win")
    val win: String = "0",
    @SerializedName("goals")
    val goals: Goals
)
