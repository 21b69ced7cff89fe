/*
 * Holds a league's JSON fields, which Gson reads through the SerializedName keys, and can be
 * passed between Android components as a Parcelable.
 */
package com.norvino.sportvectru.data.models.livescore

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Every parameter has a default, so a key missing from the JSON leaves its field null.
 */
@Parcelize
data class League(
	@SerializedName("country") val country: String? = null,
	@SerializedName("flag") val flag: String? = null,
	@SerializedName("round") val round: String? = null,
	@SerializedName("name") val name: String? = null,
	@SerializedName("logo") val logo: String? = null,
	@SerializedName("season") val season: String? = null,
	@SerializedName("id") val id: Int? = null,
) : Parcelable
