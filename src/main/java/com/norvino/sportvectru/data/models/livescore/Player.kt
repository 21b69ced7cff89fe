/*
 * Holds a player's name and id from JSON; a missing key keeps the default empty name or zero id.
 */
package com.norvino.sportvectru.data.models.livescore

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class Player(
    @SerializedName("name") val name: String? = "",
    @SerializedName("id") val id: Int? = 0
) : Parcelable
