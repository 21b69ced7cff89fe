/*
 * Gson model of the player reply: the player items plus the integer results field.
 */
package com.norvino.sportvectru.data.models.player

import com.google.gson.annotations.SerializedName

data class PlayerResponse(
    @SerializedName("response")
    val response: List<PlayerResponseItem>?,
    @SerializedName("results") val results : Int =0
)
