/*
 * Teams pairs the away and home TeamData and parcels each nested record behind a presence marker,
 * handing the body to TeamData's own writeToParcel and CREATOR.
 */
package com.norvino.sportvectru.data.models.livescore

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Teams(
    @SerializedName("away") val away: TeamData? = null,
    @SerializedName("home") val home: TeamData? = null,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Teams> {
        override fun createFromParcel(input: Parcel): Teams =
            Teams(
                input.readInt().takeIf { it != 0 }?.run { TeamData.createFromParcel(input) },
                input.readInt().takeIf { it != 0 }?.run { TeamData.createFromParcel(input) }
            )

        override fun newArray(size: Int): Array<Teams?> = arrayOfNulls(size)
    }

    override fun writeToParcel(out: Parcel, flags: Int): Unit = with(out) {
        // Away goes before home, matching the reader; for each side a 1 comes before the nested
        // fields, and a 0 stands alone.
        away?.also { writeInt(1); away.writeToParcel(out, flags) } ?: writeInt(0)
        home?.also { writeInt(1); home.writeToParcel(out, flags) } ?: writeInt(0)
    }

    override fun describeContents(): Int = 0
}
