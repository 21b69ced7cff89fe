/*
 * The JSON key "for" maps to fors because for is a Kotlin keyword, while against stays a nullable
 * string.
 */
package com.norvino.sportvectru.data.models.standings

import com.google.gson.annotations.SerializedName

data class Goals(
    @SerializedName("against")
    val against: String? = "0",
    @SerializedName("for")
    val fors: Int = 0
)
