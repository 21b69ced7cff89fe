/*
 * Holds the home and away goals as strings from JSON and writes them to a Parcel as two strings.
 */
package com.norvino.sportvectru.data.models.livescore

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Goals(

    @SerializedName("away")
    val away: String? = null,

    @SerializedName("home")
    val home: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null, so no presence flag is needed here. Away is written before
        // home.
        parcel.writeString(away)
        parcel.writeString(home)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Goals> {
        override fun createFromParcel(parcel: Parcel): Goals {
            // Kotlin evaluates arguments left to right, so the first read fills away, matching the
            // write order.
            return Goals(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Goals?> {
            return arrayOfNulls(size)
        }
    }
}
