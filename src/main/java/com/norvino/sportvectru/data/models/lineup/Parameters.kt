/*
 * Gson-mapped request parameters, holding only the fixture value as a string.
 */
package com.norvino.sportvectru.data.models.lineup

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Parameters(
    @SerializedName("fixture")
    val fixture: String = ""
)
