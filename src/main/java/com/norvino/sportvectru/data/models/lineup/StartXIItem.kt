/*
 * Wraps the "player" object of one starting-lineup entry, and playerLineup stays null when that
 * key is absent.
 */
package com.norvino.sportvectru.data.models.lineup

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class StartXIItem(
    @SerializedName("player") val playerLineup: Player_Lineup? = null
):Parcelable
