/*
 * Holds the current and total page numbers of a paged JSON response.
 */
package com.norvino.sportvectru.data.models.player

import com.google.gson.annotations.SerializedName

data class Paging(
    @SerializedName("current")
    val current: Int = 0,
    @SerializedName("total")
    val total: Int = 0
)
