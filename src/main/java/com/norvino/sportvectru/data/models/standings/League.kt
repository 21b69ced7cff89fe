/*
 * Gson target for one league entry. Its text fields default to empty and its numbers to zero,
 * while standings is a nullable list of lists of TeamStandings.
 */
package com.norvino.sportvectru.data.models.standings

import com.google.gson.annotations.SerializedName

data class League(
    @SerializedName("country")
    val country: String = "",
    @SerializedName("flag")
    val flag: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("logo")
    val logo: String = "",
    @SerializedName("season")
    val season: Int = 0,
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("standings")
    val standings: List<List<TeamStandings>>?
)
