/*
 * Holds a player's appearance figures, filled by Gson from JSON and Parcelable so instances can be
 * passed between Android components.
 */
package com.norvino.sportvectru.data.models.player

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Gson matches JSON keys exactly as written in SerializedName, so "appearences" must keep that
 * spelling; a missing key keeps its default, but an explicit JSON null gives null.
 */
@Parcelize
data class Games(
    @SerializedName("number")
    val number: Int? = 0,
    @SerializedName("minutes")
    val minutes: Int? = 0,
    @SerializedName("rating")
    val rating: String? = "",
    @SerializedName("appearences")
    val appearences: Int? = 0,
    @SerializedName("position")
    val position: String? = "",
    @SerializedName("captain")
    val captain: Boolean? = false,
    @SerializedName("lineups")
    val lineups: Int? = 0
) : Parcelable
