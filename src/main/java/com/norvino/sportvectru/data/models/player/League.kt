/*
 * Holds league details read from JSON by Gson; unlike the Parcelable models, it cannot go into a
 * Bundle.
 */
package com.norvino.sportvectru.data.models.player

import com.google.gson.annotations.SerializedName

/**
 * Only country is declared nullable, but Gson can still store a JSON null in the others.
 */
data class League(
    @SerializedName("country")
    val country: String? = "",
    @SerializedName("flag")
    val flag: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("logo")
    val logo: String = "",
    @SerializedName("season")
    val season: Int = 0,
    @SerializedName("id")
    val id: Int = 0
)
