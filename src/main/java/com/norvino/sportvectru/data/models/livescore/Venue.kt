/*
 * Venue holds a venue's city, name and id from Gson; both strings go straight into the Parcel, and
 * the nullable id is written behind a 1/0 presence marker.
 */
package com.norvino.sportvectru.data.models.livescore

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Venue(
    @SerializedName("city") val city: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("id") val id: Int? = null,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Venue> {
        override fun createFromParcel(input: Parcel): Venue =
            Venue(
                input.readString(),
                input.readString(),
                input.readInt().takeIf { it != 0 }?.let { input.readInt() },
            )

        override fun newArray(size: Int): Array<Venue?> = arrayOfNulls(size)
    }

    override fun writeToParcel(out: Parcel, flags: Int): Unit = with(out) {
        writeString(city)
        writeString(name)
        // An id of 12 writes 1 then 12; null writes only 0.
        id?.also { writeInt(1); writeInt(it) } ?: writeInt(0)
    }

    override fun describeContents(): Int = 0
}
