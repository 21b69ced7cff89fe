/*
 * Holds a lineup team's name, logo, id and colors as parsed by Gson, and is Parcelable so it can
 * be passed in a Bundle.
 */
package com.norvino.sportvectru.data.models.lineup

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class Team(
    @SerializedName("name") val name: String? = "",
    @SerializedName("logo") val logo: String? = "",
    @SerializedName("id") val id: Int? = 0,
    @SerializedName("colors") val colors: Colors? = null
): Parcelable
