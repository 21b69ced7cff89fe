/*
 * Wraps a single League read from the JSON key "league".
 */
package com.norvino.sportvectru.data.models.standings

import com.google.gson.annotations.SerializedName

data class StandingResponseItem(
    @SerializedName("league")
    val league: League
)
