/*
 * Holds one lineup player parsed by Gson, with the JSON key "pos" read into position, and is
 * Parcelable so it can travel in a Bundle.
 */
package com.norvino.sportvectru.data.models.lineup

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class Player_Lineup(
    @SerializedName("name") val name: String? = "",
    @SerializedName("id") val id: Int? = 0,
    @SerializedName("number") val number: String? = "",
    @SerializedName("pos") val position: String? = ""
): Parcelable
