/*
 * Holds the strings read from the JSON keys "border", "number" and "primary" and is Parcelable for
 * passing between Android components.
 */
package com.norvino.sportvectru.data.models.lineup

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class PlayerColors(
    @SerializedName("border") val border: String? = "",
    @SerializedName("number") val number: String? = "",
    @SerializedName("primary") val primary: String? = ""
): Parcelable
