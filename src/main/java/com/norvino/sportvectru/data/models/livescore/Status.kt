/*
 * Holds a match's status from JSON: the elapsed value, a short code under the key short and a
 * longer text under the key long.
 */
package com.norvino.sportvectru.data.models.livescore

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class Status(
	@SerializedName("elapsed") val elapsed: String? = null,
	@SerializedName("short") val matchStatusShort: String? = null,
	@SerializedName("long") val matchStatus: String? = null,

	) : Parcelable
