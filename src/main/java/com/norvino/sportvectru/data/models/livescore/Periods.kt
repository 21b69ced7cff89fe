/*
 * Holds two nullable Int period values read from the JSON keys first and second, and can be passed
 * as a Parcelable.
 */
package com.norvino.sportvectru.data.models.livescore

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class Periods(
	@SerializedName("first") val first: Int? = null,
	@SerializedName("second") val second: Int? = null
) : Parcelable
