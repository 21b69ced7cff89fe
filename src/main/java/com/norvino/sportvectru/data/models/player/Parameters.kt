/*
 * Holds the search and league parameters as strings, mapped by Gson from JSON.
 */
package com.norvino.sportvectru.data.models.player

import com.google.gson.annotations.SerializedName

data class Parameters(
    @SerializedName("search")
    val search: String = "",
    @SerializedName("league")
    val league: String = ""
)
