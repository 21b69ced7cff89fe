/*
 * Gson-mapped lose, draw, played and win counts, stored as integers defaulting to zero, plus a
 * required Goals object.
 */
package com.norvino.sportvectru.data.models.standings

import com.google.gson.annotations.SerializedName

data class Away(
    @SerializedName("lose")
    val lose: Int = 0,
    @SerializedName("draw")
    val draw: Int = 0,
    @SerializedName("played")
    val played: Int = 0,
    @SerializedName("win")
    val win: Int = 0,
    @SerializedName("goals")
    val goals: Goals
)
