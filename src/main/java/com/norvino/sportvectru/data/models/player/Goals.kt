/*
 * Holds a player's goal figures, read from JSON by Gson and Parcelable for passing between
 * components.
 */
package com.norvino.sportvectru.data.models.player

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Unlike the other counts, saves is null rather than 0 when its key is absent.
 */
@Parcelize
data class Goals(
    @SerializedName("conceded")
    val conceded: Int? = 0,
    @SerializedName("total")
    val total: Int? = 0,
    @SerializedName("saves")
    val saves: Int? = null,
    @SerializedName("assists")
    val assists: Int? = 0
) : Parcelable
