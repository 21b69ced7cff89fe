package com.norvino.sportvectru.data.models

/**
 * Pairs an image string with an integer id.
 */
data class Matchoftheweek(
    val image:String,
    val id:Int
)
