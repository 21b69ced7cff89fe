/*
 * Holds a team's name, logo and id as read by Gson; Team() gives empty strings and id 0.
 */
package com.norvino.sportvectru.data.models.standings

import com.google.gson.annotations.SerializedName

data class Team(
    @SerializedName("name") val name : String = "",
    @SerializedName("logo") val logo: String = "",
    @SerializedName("id") val id: Int = 0
)
