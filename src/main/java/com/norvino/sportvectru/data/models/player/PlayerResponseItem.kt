/*
 * Pairs one player's details with a list of statistics items and an optional primarkey, and
 * serializes the whole tree into a Parcel. writeToParcel emits playerDetails, then statistics,
 * then primarkey, each behind a 0/1 presence int. Creator reads them back in that order and hands
 * nested objects to PlayerDetails.CREATOR and StatisticsItem.CREATOR.
 */
package com.norvino.sportvectru.data.models.player

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PlayerResponseItem(
    @SerializedName("player")
    var playerDetails: PlayerDetails?,
    @SerializedName("statistics")
    var statistics: List<StatisticsItem>?,
    var primarkey: Int? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The var properties are copied into locals so the null checks can smart-cast them, which
        // Kotlin does not allow on mutable properties.
        val playerDetails = this.playerDetails
        if (playerDetails == null) out.writeInt(0) else {
            out.writeInt(1)
            playerDetails.writeToParcel(out, flags)
        }
        val statistics = this.statistics
        if (statistics == null) out.writeInt(0)
        else {
            out.writeInt(1)
            // The list is written as flag, count, then each item. Two items give 1, 2 and then two
            // item records. An empty list writes 1, 0 and reads back as an empty list, not null.
            out.writeInt(statistics.size)
            for (item in statistics) {
                item.writeToParcel(out, flags)
            }
        }
        val primarkey = this.primarkey
        if (primarkey == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(primarkey)
        }
    }

    class Creator : Parcelable.Creator<PlayerResponseItem> {
        override fun createFromParcel(parcel: Parcel): PlayerResponseItem {
            return PlayerResponseItem(
                if (parcel.readInt() == 0) null
                else PlayerDetails.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null
                else {
                    // The count read here presizes the ArrayList, and repeat then reads that many
                    // items in write order.
                    val size = parcel.readInt()
                    val list = ArrayList<StatisticsItem>(size)
                    repeat(size) {
                        list.add(StatisticsItem.CREATOR.createFromParcel(parcel))
                    }
                    list
                },
                if (parcel.readInt()==0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<PlayerResponseItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlayerResponseItem> = Creator()
    }

}
