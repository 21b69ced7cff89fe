/*
 * Carries one statistic as a type/value string pair, read from JSON by Gson and passed between
 * Android components as a Parcelable. writeToParcel and Creator must stay in step: type is written
 * and read first, value second. CREATOR is the static field Android looks up when it rebuilds the
 * object.
 */
package com.norvino.sportvectru.data.models.statistics

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class StatisticsItem(
    @SerializedName("type") val type: String = "",
    @SerializedName("value") val value: String = "",
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<StatisticsItem> {
        override fun createFromParcel(parcel: Parcel): StatisticsItem {
            return StatisticsItem(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<StatisticsItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StatisticsItem> = Creator()
    }
}
