package com.norvino.sportvectru.data.models.standings

import kg.b_2

/**
 * Omitted values default to an empty name and logo and an id of 0.
 */
data class Team(
    @b_2("name") val name : String = "",
    @b_2("logo") val logo: String = "",
    @b_2("id") val id: Int = 0
)
