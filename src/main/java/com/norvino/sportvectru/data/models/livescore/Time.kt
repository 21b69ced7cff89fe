/*
 * Time holds the elapsed and extra values from Gson; each is nullable and is parcelled as a
 * presence marker, followed by the value when present.
 */
package com.norvino.sportvectru.data.models.livescore

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Time(
    @SerializedName("elapsed") val elapsed: Int? = 0,
    @SerializedName("extra") val extra: Int? = 0,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Time> {
        override fun createFromParcel(input: Parcel): Time =
            Time(
                input.readInt().takeIf { it != 0 }?.let { input.readInt() },
                input.readInt().takeIf { it != 0 }?.let { input.readInt() }
            )

        override fun newArray(size: Int): Array<Time?> = arrayOfNulls(size)
    }

    override fun writeToParcel(out: Parcel, flags: Int): Unit = with(out) {
        // For example, elapsed 45 and extra null write 1, 45, 0, and the reader yields Time(45,
        // null), so null stays distinct from zero.
        elapsed?.also { writeInt(1); writeInt(it) } ?: writeInt(0)
        extra?.also { writeInt(1); writeInt(it) } ?: writeInt(0)
    }

    override fun describeContents(): Int = 0
}
