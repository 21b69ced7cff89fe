/*
 * Gson-mapped page position, holding the current page and the total pages, both zero by default.
 */
package com.norvino.sportvectru.data.models.lineup

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Paging(
    @SerializedName("current")
    val current: Int = 0,
    @SerializedName("total")
    val total: Int = 0
)
