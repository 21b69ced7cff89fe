/*
 * One standings row mapped by Gson, where rank, points, goal difference and group arrive as
 * nullable strings alongside the team and its all record.
 */
package com.norvino.sportvectru.data.models.standings

import com.google.gson.annotations.SerializedName

data class TeamStandings(
    @SerializedName("all") val all: All,
    @SerializedName("rank") val rank: String? = "0",
    @SerializedName("team") val team: Team,
    @SerializedName("goalsDiff") val goalsDiff: String? = "",
    @SerializedName("points") val points: String? = "0",
    @SerializedName("group") val group: String? = ""
)
