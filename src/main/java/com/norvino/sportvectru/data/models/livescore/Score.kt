/*
 * Groups the halftime, fulltime, extratime and penalty results as TeamScore values; a stage
 * missing from the JSON stays null, and the object can be passed as a Parcelable.
 */
package com.norvino.sportvectru.data.models.livescore

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class Score(
	@SerializedName("halftime") val halftime: TeamScore? = null,
	@SerializedName("penalty") val penalty: TeamScore? = null,
	@SerializedName("fulltime") val fulltime: TeamScore? = null,
	@SerializedName("extratime") val extratime: TeamScore? = null
) : Parcelable
