/*
 * TeamScore carries the away and home scores as nullable strings from Gson and parcels them as two
 * strings.
 */
package com.norvino.sportvectru.data.models.livescore

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TeamScore(
    @SerializedName("away") val away: String? = null,
    @SerializedName("home") val home: String? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<TeamScore> {
        override fun createFromParcel(input: Parcel): TeamScore =
            TeamScore(input.readString(), input.readString())

        override fun newArray(size: Int): Array<TeamScore?> = arrayOfNulls(size)
    }

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(away)
        writeString(home)
    }

    override fun describeContents(): Int = 0
}
