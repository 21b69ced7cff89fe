/*
 * Holds a league's name, integer id, optional image string and LeagueOrder rank.
 */
package com.norvino.sportvectru.data.models

data class Leagues(
    val name: String,
    val id: Int,
    val image:String? = null,
    val order: LeagueOrder
)
