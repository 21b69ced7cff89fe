/*
 * Pairs a team with its list of statistics, mapped from JSON by Gson and flattened into a Parcel
 * for transfer between Android components. writeToParcel lays out the team, then a presence flag,
 * then the count and each item. Creator reads the same fields in the same order, handing off to
 * Team.CREATOR and StatisticsItem.CREATOR.
 */
package com.norvino.sportvectru.data.models.statistics

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

import com.google.gson.annotations.SerializedName

data class StatisticsResponseItem(
    @SerializedName("team") val team : Team = Team(),
    @SerializedName("statistics") val statistics: List<StatisticsItem>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The team must go first because createFromParcel reads it before the presence flag.
        team.writeToParcel(parcel, flags)
        // Presence marker, then size and items
        if (statistics == null) {
            // A 0 flag means null, while an empty list writes 1 and then a size of 0, so null and
            // empty come back as distinct values.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(statistics.size)
            for (item in statistics) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<StatisticsResponseItem> {
        override fun createFromParcel(parcel: Parcel): StatisticsResponseItem {
            val team = Team.CREATOR.createFromParcel(parcel)
            val list: ArrayList<StatisticsItem>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                val size = parcel.readInt()
                list = ArrayList(size)
                repeat(size) {
                    list.add(StatisticsItem.CREATOR.createFromParcel(parcel))
                }
            }
            return StatisticsResponseItem(team, list)
        }

        override fun newArray(size: Int): Array<StatisticsResponseItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StatisticsResponseItem> = Creator()
    }
}
