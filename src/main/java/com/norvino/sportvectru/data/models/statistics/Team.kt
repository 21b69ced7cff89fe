/*
 * Team identity for statistics responses, mapped by Gson and made Parcelable so it can travel
 * inside StatisticsResponseItem. Fields are written as name, logo, id, and createFromParcel reads
 * them back in that order. Reordering either side shifts every value that follows in the parcel.
 */
package com.norvino.sportvectru.data.models.statistics

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Team(
    @SerializedName("name") val name: String = "",
    @SerializedName("logo") val logo: String = "",
    @SerializedName("id") val id: Int = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(logo)
        parcel.writeInt(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Team> {
        override fun createFromParcel(parcel: Parcel): Team {
            return Team(parcel.readString()!!, parcel.readString()!!, parcel.readInt())
        }

        override fun newArray(size: Int): Array<Team?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Team> = Creator()
    }
}
