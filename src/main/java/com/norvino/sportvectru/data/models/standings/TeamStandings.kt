package com.norvino.sportvectru.data.models.standings

import kg.b_2

/**
 * all and team have no defaults, so every instance must supply them; rank and points default to
 * the string "0".
 */
data class TeamStandings(
    @b_2("all") val all: All,
    @b_2("rank") val rank: String? = "0",
    @b_2("team") val team: Team,
    @b_2("goalsDiff") val goalsDiff: String? = "",
    @b_2("points") val points: String? = "0",
    @b_2("group") val group: String? = ""
)
