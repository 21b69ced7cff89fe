/*
 * Carries a player's birth date, country and place, mapped from JSON keys by Gson and made
 * Parcelable by writing the three strings in one fixed order.
 */
package com.norvino.sportvectru.data.models.player

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Birth(
    @SerializedName("date")
    val date: String? = "",
    @SerializedName("country")
    val country: String? = "",
    @SerializedName("place")
    val place: String? = ""
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(date)
        out.writeString(country)
        out.writeString(place)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Birth> {
        /**
         * Reads date, country and place back in the same order writeToParcel wrote them; a string
         * written as null reads back as null.
         */
        override fun createFromParcel(parcel: Parcel): Birth {
            return Birth(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Birth?> {
            return arrayOfNulls(size)
        }
    }
}
