/*
 * Holds a player's pass totals, key passes and accuracy, parsed by Gson and Parcelable for use in
 * an Intent or Bundle.
 */
package com.norvino.sportvectru.data.models.player

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class Passes(
    @SerializedName("total")
    val total: Int? = 0,
    @SerializedName("accuracy")
    val accuracy: Int? = 0,
    @SerializedName("key")
    val key: Int? = 0
) : Parcelable
